/*
 * Holds a process-wide record of voted times and the listeners told about each vote. vote stores
 * the time, then calls every registered listener in the order the listeners were added.
 */
package cn.daltefen.ipshanghai.ui.act.helper

object VoteManager {

    private val listeners = arrayListOf<OnTimeSelectedListener>()
    private val votedTimes = arrayListOf<Long>()

    fun isVoted(time: Long) = votedTimes.contains(time)

    private fun notifyListeners(time: Long) {
        listeners.forEach { it.onTimeSelected(time) }
    }

    fun addListener(onTimeSelectedListener: OnTimeSelectedListener) {
        listeners.add(onTimeSelectedListener)
    }

    fun removeListener(onTimeSelectedListener: OnTimeSelectedListener) {
        listeners.remove(onTimeSelectedListener)
    }

    fun vote(time: Long) {
        // Voting the same time again stores it again and notifies every listener once more.
        votedTimes.add(time)
        notifyListeners(time)
    }
}
