/*
 * Pauses and resumes a video view as audio focus is lost and regained. requestFocus asks the
 * system for focus on the music stream; the system then calls onAudioFocusChange, which pauses on
 * loss, notes that it did so, and restarts playback on a gain only in that case.
 */
package app.video2

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import cn.daltefen.android.ui.BaseVideoView
import java.lang.ref.WeakReference

class AudioFocusHelper(videoView: BaseVideoView) : OnAudioFocusChangeListener {

    /**
     * Weak so the helper does not keep the view alive; every use tolerates a cleared reference.
     */
    private val videoViewRef = WeakReference(videoView)
    val audioManager =
        videoView.context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
    var isResumeOnFocus = false
    var isHasAudioFocus = false
    /**
     * Last focus value granted or reported; a callback repeating it is ignored.
     */
    private var focusState = 0

    fun requestFocus() {
        if (isHasAudioFocus) return
        val result = audioManager?.requestAudioFocus(
            this,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN,
        )
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = AudioManager.AUDIOFOCUS_GAIN
            isHasAudioFocus = true
        }
    }

    /**
     * Abandon audio focus.
     */
    fun abandonFocus() {
        if (isHasAudioFocus) {
            audioManager?.abandonAudioFocus(this)
            isHasAudioFocus = false
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        if (focusState == focusChange) {
            return
        }
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT -> {
                if (isResumeOnFocus) {
                    videoViewRef.get()?.start()
                }
                isResumeOnFocus = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                if (videoViewRef.get()?.isPlaying == true) {
                    isResumeOnFocus = true
                    videoViewRef.get()?.pause()
                }
                // Only a permanent loss clears this, so the next requestFocus asks the system
                // again; transient losses keep it set.
                isHasAudioFocus = false
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (videoViewRef.get()?.isPlaying == true) {
                isResumeOnFocus = true
                videoViewRef.get()?.pause()
            }
        }
        // Values not listed above, such as losses that allow ducking, only update focusState.
        focusState = focusChange
    }
}
