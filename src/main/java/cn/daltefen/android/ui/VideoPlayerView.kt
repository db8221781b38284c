/*
 * Declares a controller view bound to a MediaControlDelegate; most callbacks have empty defaults,
 * so implementers override only what they use.
 */
package cn.daltefen.android.ui

import android.view.View
import android.view.ViewParent

interface VideoPlayerView {

    fun setMediaController(delegate: MediaControlDelegate)

    /**
     * Asks every ancestor up to the root to allow or disallow touch interception.
     */
    fun setDisallowInterceptTouch(view: View, value: Boolean) {
        var parent: ViewParent? = view.parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(value)
            parent = parent.parent
        }
    }

    fun setScreenState(screenState: Int) {
    }

    fun setVisibility(visible: Boolean) {
    }

    fun setPlayWhenReady(playWhenReady: Boolean) {
    }

    fun setPlaybackState(playbackState: Int) {
    }

    fun onRenderedFirstFrame() {
    }

    val view: View?

    fun onProgress(position: Long, duration: Long) {
    }

    fun release()
}
