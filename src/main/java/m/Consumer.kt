package m

/** The callback.Consumer callback under this package name. */
typealias Consumer<T> = callback.Consumer<T>
