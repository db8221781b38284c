/*
 * A FrameLayout base for media controller overlays. It inflates an optional layout, routes touches
 * through a GestureDetector, and forwards playback, screen, progress and visibility changes to the
 * registered VideoPlayerView components. setMediaPlayer wraps a BaseVideoView in a
 * MediaControlDelegate and hands it to every component, whether added before or after. A Timer
 * reads position and duration every 300 ms and posts the update to the view's thread. show and
 * hide flip isShowingControl; with autoFadeOut on, show also schedules an automatic hide after 3
 * seconds.
 */
package cn.daltefen.android.ui

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

abstract class BaseMediaController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ControlsCallback, GestureDetector.OnGestureListener,
    GestureDetector.OnDoubleTapListener {
    protected open var controlWrapper: MediaControlDelegate? = null
    /**
     * True while the progress timer runs, so onError starts it at most once and onCompletion
     * cancels it only if it was started.
     */
    private var started = false
    private var timer: Timer? = null
    private var progressTask: ProgressTimerTask? = null
    private var gestureDetector: GestureDetector? = null
    var isShowingControl = false
    var currentState = 0
    var autoFadeOut = true
    var isManual = false
    /**
     * Each value is the component's isDissociate flag. A dissociated component still gets every
     * callback, but its view is never added to this layout.
     */
    private val components = mutableMapOf<VideoPlayerView, Boolean>()
    /**
     * A single shared instance, so removeCallbacks in onPause can find and cancel the pending
     * hide.
     */
    private val hideRunnable = Runnable { hide() }

    init {
        // Overrides of getLayoutId and initViews run from this constructor, before any subclass
        // property initializers have run.
        setupView()
    }

    private fun setupView() {
        // An id of 0 skips inflation; inflated children are attached directly to this controller.
        getLayoutId().takeIf { it != 0 }?.let {
            LayoutInflater.from(context).inflate(it, this, true)
        }
        initViews()
        gestureDetector = GestureDetector(context, this)
    }

    open fun initViews() {}

    open fun getLayoutId(): Int = 0

    /**
     * Periodically posts a progress update to the controller on its thread, holding it only weakly.
     */
    class ProgressTimerTask(controller: BaseMediaController) : TimerTask() {
        /**
         * The weak reference keeps the scheduled task from holding the view alive; once the view
         * is collected, run does nothing.
         */
        private val controllerRef = WeakReference(controller)
        override fun run() {
            controllerRef.get()?.run {
                // run executes on the Timer's background thread, and post moves updateProgress
                // onto the view's thread.
                post { updateProgress() }
            }
        }
    }

    protected open fun startProgressTimer() {
        // Cancelling first means repeated calls never leave two timers running.
        cancelProgressTimer()
        timer = Timer()
        progressTask = ProgressTimerTask(this).also {
            // The first update fires immediately, then one every 300 ms.
            timer!!.schedule(it, 0, 300)
        }
    }

    protected open fun cancelProgressTimer() {
        progressTask?.cancel()
        progressTask = null
        // A cancelled Timer can't be scheduled again, which is why startProgressTimer builds a new
        // one.
        timer?.cancel()
        timer = null
    }

    private fun updateProgress(): Long {
        // With no delegate, components receive (0, 0).
        val position = controlWrapper?.currentPosition ?: 0L
        val duration = controlWrapper?.duration ?: 0L
        setProgress(duration, position)
        return position
    }

    open fun setProgress(duration: Long, position: Long) {
        components.keys.forEach {
            it.onProgress(duration, position)
        }
    }

    override fun onPlay() {
        // Clearing the pending hide before posting restarts the countdown. For example, show at 0
        // s and onPlay again at 2 s means the hide runs at 5 s, not at 3 s.
        onPause()
        postDelayed(hideRunnable, 3000)
    }

    override fun onPause() {
        removeCallbacks(hideRunnable)
    }

    override fun onError() {
        if (started) {
            return
        }
        startProgressTimer()
        started = true
    }

    override fun onCompletion() {
        if (!started) {
            return
        }
        cancelProgressTimer()
        started = false
    }

    open fun onReset() {

    }

    open fun notifyVisibility(show: Boolean) {
        components.keys.forEach {
            it.setVisibility(show)
        }
    }

    /**
     * Returns false when there is no delegate, or when the state is -1, 0 or 7.
     */
    open fun isInPlaybackState(): Boolean {
        return controlWrapper?.run {
            playbackState != -1 &&
                    playbackState != 0 &&
                    playbackState != 7
        } ?: false
    }

    open fun toggleVisibility() {
        if (!isShowingControl) {
            show()
        } else {
            hide()
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        controlWrapper?.run {
            if (isPlaying) {
                pause()
            } else {
                start()
            }
        }
        return true
    }

    override fun onRenderedFirstFrame() {
        components.keys.forEach {
            it.onRenderedFirstFrame()
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // Returning true lets the detector keep receiving the rest of the gesture so it can report
        // taps.
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // The tap is consumed even when it doesn't toggle the controls.
        if (isInPlaybackState()) {
            toggleVisibility()
        }
        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return gestureDetector?.onTouchEvent(ev) ?: super.onTouchEvent(ev)
    }

    open fun isLocked(): Boolean {
        return false
    }

    open fun setPlayerState(playerState: Int) {
        currentState = playerState
        components.keys.forEach {
            it.setPlaybackState(playerState)
        }
    }

    open fun setScreenState(screenState: Int) {
        components.keys.forEach {
            it.setScreenState(screenState)
        }
    }

    open fun setMediaPlayer(baseVideoView: BaseVideoView) {
        // Each call creates a new delegate. Components already registered get it here; components
        // added later get it in addControlComponent.
        controlWrapper = MediaControlDelegate(baseVideoView, this)
        components.keys.forEach {
            controlWrapper?.let { wrap -> it.setMediaController(wrap) }
        }
    }

    fun addControlComponent(component: VideoPlayerView, isDissociate: Boolean = false) {
        components[component] = isDissociate
        controlWrapper?.run {
            component.setMediaController(this)
        }
        val view: View? = component.view
        if (view != null && !isDissociate) {
            // Inserting at index 0 places the component below the existing children.
            addView(view, 0)
        }
    }

    fun removeControlComponent(component: VideoPlayerView) {
        component.release()
        component.view?.let(::removeView)
        components.remove(component)
    }

    fun releaseComponents() {
        // Removing through the iterator avoids modifying the map while iterating it. The
        // components' views stay in the layout.
        val iterator = components.iterator()
        while (iterator.hasNext()) {
            iterator.next().key.release()
            iterator.remove()
        }
    }

    override fun show() {
        // The guard makes a repeated show a no-op, so components are notified only when visibility
        // actually changes.
        if (!isShowingControl) {
            notifyVisibility(true)
            if (autoFadeOut) {
                onPlay()
            }
            isShowingControl = true
        }
    }

    override fun hide() {
        if (isShowingControl) {
            notifyVisibility(false)
            if (autoFadeOut) {
                onPause()
            }
            isShowingControl = false
        }
    }
}
