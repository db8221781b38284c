package callback

/*
 * Callbacks that take one to six values (any of which may be null). The same shapes appear
 * under other package names (consumer, r0, functions, function, m, app.functions, app.util),
 * which are aliases of these.
 */

/** Takes one value. */
fun interface Consumer<T> {
    fun accept(t: T?)
}

/** Takes 1 value. */
fun interface Consumer1<T> {
    fun accept(t: T?)
}

/** Takes 2 values. */
fun interface Consumer2<T1, T2> {
    fun accept(t1: T1?, t2: T2?)
}

/** Takes 3 values. */
fun interface Consumer3<T1, T2, T3> {
    fun accept(t1: T1?, t2: T2?, t3: T3?)
}

/** Takes 4 values. */
fun interface Consumer4<T1, T2, T3, T4> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?)
}

/** Takes 5 values. */
fun interface Consumer5<T1, T2, T3, T4, T5> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?)
}

/** Takes 6 values. */
fun interface Consumer6<T1, T2, T3, T4, T5, T6> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?)
}

/** Takes two values. */
fun interface BiConsumer<T1, T2> {
    fun accept(t1: T1?, t2: T2?)
}

/** Takes a result. */
fun interface ResultConsumer<T> {
    fun accept(t: T?)
}
