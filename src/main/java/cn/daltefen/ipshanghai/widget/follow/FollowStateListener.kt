package cn.daltefen.ipshanghai.widget.follow

/**
 * Told by FollowStateManager when a follow or unfollow of (id, followType) has succeeded.
 */
interface FollowStateListener {
    fun onFollowStateChanged(id: Long, followType: Int, change: Boolean)
}
