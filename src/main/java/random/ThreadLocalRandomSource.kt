/*
 * A kotlin.random.Random that fetches ThreadLocalRandom.current() on every call, so each thread
 * draws from its own generator. The file-level suppressions let it extend the internal
 * AbstractPlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * A getter rather than a stored value, because each ThreadLocalRandom instance belongs to one
     * thread.
     */
    override val impl: java.util.Random get() = ThreadLocalRandom.current()

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    /**
     * As with ThreadLocalRandom, from must be less than until, or an IllegalArgumentException is
     * thrown.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
