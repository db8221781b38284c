package function

/* The callback.ConsumerN callbacks under this package name. */

typealias Consumer1<T> = callback.Consumer1<T>
