package listener

/** The host of the "mine" page, which keeps the unread message count. */
interface MineListener {
    fun getMessageCount(): Long?

    fun setMessageCount(count: Long?)
}
