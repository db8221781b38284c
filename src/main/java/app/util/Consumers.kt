package app.util

/* The callback.ConsumerN callbacks under this package name. */

typealias Consumer3<T1, T2, T3> = callback.Consumer3<T1, T2, T3>

typealias Consumer4<T1, T2, T3, T4> = callback.Consumer4<T1, T2, T3, T4>
