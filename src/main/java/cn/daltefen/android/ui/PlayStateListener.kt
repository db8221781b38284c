package cn.daltefen.android.ui

/**
 * Told by BaseVideoView of each play state it enters (-1 error .. 7 completed).
 */
interface PlayStateListener {
    fun onError(e: Exception?)
    fun onIdle()
    fun onPreparing()
    fun onPrepared()
    fun onPlaying()
    fun onPaused()
    fun onBuffering()
    fun onBuffered()
    fun onCompleted()
}
