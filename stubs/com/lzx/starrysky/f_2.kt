// Stand-in for StarrySky (not served by the registry here): the audio player, on the served ExoPlayer.
package com.lzx.starrysky

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/** The player of the app's audio: one playlist, its stage as LiveData and progress listeners. */
class f_2 private constructor() {

    /** Settings step: J(app) keeps the application, s() applies them. */
    class Config(private val app: Application) {
        fun s() {
            context = app
        }
    }

    private var player: ExoPlayer? = null
    private val stage = MutableLiveData<PlaybackStage>()
    private val progressListeners = mutableListOf<c_2>()
    private var playlist: List<SongInfo> = emptyList()
    private var index = -1
    private var progressIntervalMs = 1000L
    private val handler = Handler(Looper.getMainLooper())

    private val progressTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            progressListeners.toList().forEach { it.a(p.currentPosition, s()) }
            handler.postDelayed(this, progressIntervalMs)
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> post("BUFFERING")
                Player.STATE_ENDED, Player.STATE_IDLE -> post("IDLE")
                else -> {}
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                post("PLAYING")
                handler.removeCallbacks(progressTick)
                handler.post(progressTick)
            } else {
                handler.removeCallbacks(progressTick)
                if (player?.playbackState == Player.STATE_READY) post("PAUSE")
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            post("ERROR")
        }
    }

    private fun post(name: String) {
        stage.value = PlaybackStage(name, v())
    }

    private fun obtainPlayer(): ExoPlayer = player ?: ExoPlayer.Builder(
        context ?: throw IllegalStateException("StarrySky not initialised: call f_2.J(app).s()")
    ).build().also {
        it.addListener(listener)
        player = it
    }

    /** Interval of the progress callbacks (ms); the flag is kept for the caller's form and unused. */
    fun l0(intervalMs: Int, unused: Boolean) {
        progressIntervalMs = intervalMs.toLong().coerceAtLeast(16)
    }

    fun U(): LiveData<PlaybackStage> = stage

    /** Playing now. */
    fun K(): Boolean = player?.isPlaying == true

    /** Paused on a loaded track. */
    fun J(): Boolean = player?.let { !it.isPlaying && !it.playWhenReady && it.playbackState == Player.STATE_READY } == true

    /** Pause. */
    fun O() {
        player?.pause()
    }

    /** Resume the current track. */
    fun g0() {
        player?.play()
    }

    fun k0(listener: c_2) {
        if (!progressListeners.contains(listener)) progressListeners.add(listener)
    }

    /** Id of the current track, or "" with none. */
    fun u(): String = v()?.songId ?: ""

    fun v(): SongInfo? = playlist.getOrNull(index)

    /** Play the list from the given index. */
    fun P(list: List<SongInfo>, startIndex: Int) {
        playlist = list.toList()
        index = startIndex
        val song = v() ?: return
        post("SWITCH")
        obtainPlayer().run {
            setMediaItem(MediaItem.fromUri(song.songUrl))
            prepare()
            play()
        }
    }

    /** Duration of the current track (ms), 0 while unknown. */
    fun s(): Long = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    fun i0(positionMs: Long, playWhenPaused: Boolean) {
        val p = player ?: return
        p.seekTo(positionMs)
        if (playWhenPaused && !p.isPlaying) p.play()
    }

    /** Whether the given track is the current one and playing. */
    fun D(songId: String): Boolean = K() && u() == songId

    /** Drop the progress listeners (their screen is gone). */
    fun m() {
        progressListeners.clear()
    }

    /** Stop: the track is unloaded and the stage goes to IDLE. */
    fun s0() {
        handler.removeCallbacks(progressTick)
        player?.run {
            stop()
            clearMediaItems()
        }
        index = -1
        post("IDLE")
    }

    companion object {
        private var context: Context? = null
        private val instance by lazy { f_2() }

        @JvmStatic
        fun J(app: Application): Config = Config(app)

        @JvmStatic
        fun j0(): f_2 = instance
    }
}
