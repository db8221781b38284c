package callback

/**
 * Tells a host that a dialog asks to be closed (dismiss, heard as onDismissRequested) or that a
 * list ran empty (onDismiss, heard as onEmpty). Each pair is one call under two names.
 */
interface DismissCallback {

    fun dismiss() = onDismissRequested()

    fun onDismissRequested() {}

    fun onDismiss() = onEmpty()

    fun onEmpty() {}
}
