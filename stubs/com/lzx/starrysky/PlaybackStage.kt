// Stand-in for StarrySky (not served by the registry here): a playback stage and the track it concerns.
package com.lzx.starrysky

class PlaybackStage(private val stage: String, val songInfo: SongInfo?) {
    /** BUFFERING, PLAYING, PAUSE, IDLE, ERROR or SWITCH. */
    fun d(): String = stage
}
