/*
 * Each alias is the very same type as its callback counterpart, so values pass between both names
 * unconverted.
 */
package r0

/* The callback.ConsumerN callbacks under this package name. */

typealias Consumer1<T> = callback.Consumer1<T>

/**
 * This package also carries the two-, five- and six-value forms.
 */
typealias Consumer2<T1, T2> = callback.Consumer2<T1, T2>

typealias Consumer3<T1, T2, T3> = callback.Consumer3<T1, T2, T3>

typealias Consumer4<T1, T2, T3, T4> = callback.Consumer4<T1, T2, T3, T4>

typealias Consumer5<T1, T2, T3, T4, T5> = callback.Consumer5<T1, T2, T3, T4, T5>

typealias Consumer6<T1, T2, T3, T4, T5, T6> = callback.Consumer6<T1, T2, T3, T4, T5, T6>
