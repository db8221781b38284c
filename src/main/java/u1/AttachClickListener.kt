package u1

/** The attachment click callback (listener.AttachClickListener) under this package name. */
typealias AttachClickListener = listener.AttachClickListener
