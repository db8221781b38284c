package callback

/*
 * Callbacks that take one to six values (any of which may be null). The same shapes appear
 * under other package names (consumer, r0, functions, function, m, app.functions, app.util),
 * which are aliases of these.
 */

/** Takes one value. */
fun interface Consumer<in T> {
    fun accept(t: T?)
}

/** Takes 1 value. */
fun interface Consumer1<in T> {
    fun accept(t: T?)
}

/** Takes 2 values. */
fun interface Consumer2<in T1, in T2> {
    fun accept(t1: T1?, t2: T2?)
}

/** Takes 3 values. */
fun interface Consumer3<in T1, in T2, in T3> {
    fun accept(t1: T1?, t2: T2?, t3: T3?)
}

/** Takes 4 values. */
fun interface Consumer4<in T1, in T2, in T3, in T4> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?)
}

/** Takes 5 values. */
fun interface Consumer5<in T1, in T2, in T3, in T4, in T5> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?)
}

/** Takes 6 values. */
fun interface Consumer6<in T1, in T2, in T3, in T4, in T5, in T6> {
    fun accept(t1: T1?, t2: T2?, t3: T3?, t4: T4?, t5: T5?, t6: T6?)
}

/** Takes two values. */
fun interface BiConsumer<in T1, in T2> {
    fun accept(t1: T1?, t2: T2?)
}

/** Takes a result. */
fun interface ResultConsumer<in T> {
    fun accept(t: T?)
}
