package listener

/** Takes a result once it is ready. */
fun interface DebugListener<T> {
    fun accept(t: T)
}
