/*
 * Hosts a video player in a FrameLayout. The layout is inflated at construction, and a texture
 * view is added beneath an optional media controller. A Player2 from ExoMediaPlayerFactory is
 * created when playback starts from idle. Player callbacks become integer states through setInfo,
 * which stores the state, pushes it to the controller and notifies the registered
 * PlayStateListener objects. start, pause and seekTo depend on currentState and on whether a
 * player exists, and a seek requested before any player exists is applied in onPrepared. The
 * player can be handed to another BaseVideoView, and full screen moves playerContainer into the
 * activity content view.
 */
package cn.daltefen.android.ui

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.video2.AudioFocusHelper
import cn.bratetia.android.logger.Logger
import cn.daltefen.android.Player2
import cn.daltefen.android.PlayerListener
import cn.daltefen.android.core.ExoMediaPlayerFactory
import cn.daltefen.android.exoplayer.R
import cn.daltefen.android.videoview.ResizeTextureView
import screen.ScreenHelper
import app.video.PaperVideoSize as VideoSize

open class BaseVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : IMediaControlLayout(context, attrs, defStyleAttr), PlayerListener {

    /**
     * Listeners are notified in insertion order, and a listener added twice receives every state
     * twice.
     */
    var onPlayStateChangeList: MutableList<PlayStateListener>? = null

    var url: String? = null
    /**
     * Passed as the last argument of setMediaSource on the next prepareSource, so changing it does
     * not affect a source that is already set.
     */
    private var isCache: Boolean = false
    /**
     * Remembered so that a newly created or adopted player gets the same looping setting;
     * releasePlayer resets it to false.
     */
    private var looping: Boolean = false
    /**
     * Assigned by findPlayerContainer during initView, and moved between this view and the content
     * view when full screen changes.
     */
    lateinit var playerContainer: FrameLayout
    var textureView: ResizeTextureView? = null
    private var mediaController: BaseMediaController? = null
    /**
     * Holds one of the codes listed above dispatchPlayState and starts at 0 (idle).
     */
    var currentState = 0
    /**
     * 0 means normal and 1 means full screen, as set by startFullScreen and stopFullScreen.
     */
    var currentScreenState = 0
    var mediaPlayer: Player2? = null

    /**
     * Pending seek that seekTo stores while no player exists; 0 means nothing is pending, and
     * mediaItemIndex -1 goes with it.
     */
    var positionMs = 0L
    var mediaItemIndex = -1

    private val audioFocusHelper by lazy {
        AudioFocusHelper(this)
    }

    private val playerFactory by lazy {
        ExoMediaPlayerFactory()
    }

    /**
     * initView runs from the constructor, so overrides of getLayoutId, initView and
     * findPlayerContainer execute before any subclass property initializers.
     */
    init {
        initView()
    }

    /**
     * Adds the controller as the last child of playerContainer, above the texture view that
     * setupTextureView inserts at index 0, and gives it this view as its player.
     */
    private fun attachMediaController() {
        val mediaController = this.mediaController
        if (mediaController != null) {
            mediaController.setMediaPlayer(this)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            playerContainer.addView(mediaController, params)
        }
    }

    private fun isIdle() = currentState == 0

    /**
     * From completed (7), neither start nor resume does anything until replay moves the state back
     * to preparing.
     */
    private fun isPlayable() =
        (mediaPlayer != null
                && currentState != -1
                && currentState != 0
                && currentState != 7)

    // States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering, 6 buffered, 7 completed
    private fun dispatchPlayState(playState: Int) {
        val list = onPlayStateChangeList
        if (list.isNullOrEmpty()) {
            return
        }
        // Codes outside -1..7 reach no listener, although setInfo still stores them in
        // currentState.
        when (playState) {
            -1 -> {
                // The error is read from the player at dispatch time and is null when no player
                // exists.
                list.forEach { it.onError(playError) }
            }
            0 -> {
                list.forEach { it.onIdle() }
            }
            1 -> {
                list.forEach { it.onPreparing() }
            }
            2 -> {
                list.forEach { it.onPrepared() }
            }
            3 -> {
                list.forEach { it.onPlaying() }
            }
            4 -> {
                list.forEach { it.onPaused() }
            }
            5 -> {
                list.forEach { it.onBuffering() }
            }
            6 -> {
                list.forEach { it.onBuffered() }
            }
            7 -> {
                list.forEach { it.onCompleted() }
            }
        }
    }

    fun addOnPlayStateChangeListener(listener: PlayStateListener) {
        if (onPlayStateChangeList == null) {
            onPlayStateChangeList = mutableListOf()
        }
        onPlayStateChangeList!!.add(listener)
    }

    /**
     * Removes a single occurrence, so a listener added twice stays registered once.
     */
    fun removeOnPlayStateChangeListener(listener: PlayStateListener) {
        onPlayStateChangeList?.remove(listener)
    }

    fun setMediaUrl(url: String, isCache: Boolean = false) {
        this.url = url
        this.isCache = isCache
    }

    /**
     * Reports the controller's locked flag, not its visibility, and is false when no controller is
     * set.
     */
    open val isControllerShowing: Boolean
        get() {
            val mediaController = this.mediaController
            return mediaController?.isLocked() ?: false
        }

    override fun start() {
        // While the controller is locked, start is ignored entirely.
        if (isControllerShowing) {
            return
        }
        // From idle, a new player is created and prepared with playWhenReady true, so the state
        // becomes preparing (1) rather than playing. In error or completed state, neither branch
        // runs.
        if (isIdle()) {
            prepareSource(true)
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestFocus()
        } else if (isPlayable()) {
            mediaPlayer!!.playWhenReady = true
            setInfo(3)
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestFocus()
        }
    }

    override fun resume() {
        // Unlike start, resume never prepares a source from idle.
        if (isPlayable() && !isPlaying) {
            mediaPlayer!!.playWhenReady = true
            setInfo(3)
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestFocus()
        }
    }

    override fun pause() {
        if (isPlayable() && isPlaying) {
            mediaPlayer!!.playWhenReady = false
            setInfo(4)
            playerContainer.keepScreenOn = false
            audioFocusHelper.abandonFocus()
        }
    }

    /**
     * Requires mediaPlayer to be set, because the !! throws when it is null.
     */
    override fun prepare() {
        Logger.debug("prepare")
        mediaPlayer!!.prepare()
        setInfo(1)
    }

    /**
     * From completed, prepare sets state 1, which makes isPlayable true, so start takes its second
     * branch and sets playWhenReady and state 3.
     */
    override fun replay() {
        prepare()
        start()
    }

    /**
     * The target registers as listener first. This view then drops its listener and clears
     * mediaPlayer before releasePlayer, so the shared player is not released and only this view
     * becomes idle.
     */
    fun transferPlayerTo(otherVideoView: BaseVideoView) {
        otherVideoView.setPlayer(this)
        mediaPlayer?.removeListener(this)
        mediaPlayer = null
        releasePlayer()
    }

    override fun prepareSource(playWhenReady: Boolean) {
        Logger.debug("prepareSource")
        // Without a URL it only logs and returns, leaving the state and any existing player
        // untouched.
        val mediaUrl = url ?: run {
            Logger.error("prepareSource,url为空")
            return
        }
        // createPlayer releases any current player, so each call starts on a fresh Player2, and
        // the existing texture view is attached to it.
        createPlayer()
        setupTextureView()
        mediaPlayer!!.run {
            // The two middle parameters keep their defaults
            setMediaSource(mediaUrl, null, -1, this@BaseVideoView.isCache)
            this.playWhenReady = playWhenReady
        }
        prepare()
    }

    override fun setLooping(looping: Boolean) {
        this.looping = looping
        // Applied now if a player exists; otherwise createPlayer applies it when the player is
        // made.
        mediaPlayer?.setLooping(looping)
    }

    override val playError: Exception?
        get() {
            return mediaPlayer?.playError
        }

    /**
     * onPlay and onPause from the player map to states 5 and 6 in the table above
     * dispatchPlayState.
     */
    override fun onPlay() {
        setInfo(5)
    }

    override fun onPause() {
        setInfo(6)
    }

    override fun stopFullScreen() {
        // If no content view is found, it returns without restoring system UI or changing
        // currentScreenState.
        if (!isFullScreen()) {
            return
        }
        with(ScreenHelper) {
            val parent = findContentView(context) ?: return
            showSystemUi(findActivity(context))
            detachFromContent(context, parent)
            parent.removeView(playerContainer)
            this@BaseVideoView.addView(playerContainer)
            setScreenInfo(0)
        }
    }

    /**
     * Enters full screen, mirroring stopFullScreen: hides system UI, moves playerContainer into the content
     * view, sets screen state 1.
     */
    override fun startFullScreen() {
        if (isFullScreen()) {
            return
        }
        with(ScreenHelper) {
            val parent = findContentView(context) ?: return
            hideSystemUi(findActivity(context))
            attachToContent(context, parent)
            this@BaseVideoView.removeView(playerContainer)
            parent.addView(playerContainer)
            setScreenInfo(1)
        }
    }

    /**
     * Consumes the back press only in full screen, where it leaves full screen.
     */
    override fun onBackPressed(): Boolean {
        if (isFullScreen()) {
            stopFullScreen()
            return true
        }
        return false
    }

    override fun onError(e: Exception) {
        setInfo(-1)
        playerContainer.keepScreenOn = false
    }

    override fun onCompletion() {
        setInfo(7)
        playerContainer.keepScreenOn = false
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Logger.debug("onVideoSizeChanged, state:$currentState")
        textureView?.setVideoSize(Point(videoSize.width, videoSize.height))
    }

    /**
     * A player prepared with playWhenReady true reports prepared (2) and then playing (3) back to
     * back.
     */
    override fun onPrepared() {
        setInfo(2)
        if (isPlaying) {
            setInfo(3)
        }
        // Apply a seek requested before the player existed
        if (positionMs > 0L) {
            mediaPlayer!!.seekTo(positionMs, mediaItemIndex)
            positionMs = 0L
            mediaItemIndex = -1
        }
    }

    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {
        mediaController?.onRenderedFirstFrame()
    }

    override val currentPosition: Long
        get() = mediaPlayer?.currentPosition ?: 0

    override val duration: Long
        get() = mediaPlayer?.duration ?: 0

    override val playWhenReady: Boolean
        get() = mediaPlayer?.playWhenReady ?: false

    override val playbackState: Int
        get() = currentState

    override fun seekTo(position: Long, windowIndex: Int) {
        if (mediaPlayer != null) {
            mediaPlayer!!.seekTo(position, windowIndex)
        } else {
            // For example, seekTo(5000, 1) with no player stores 5000 and 1. After prepareSource,
            // onPrepared seeks to 5000 ms in item 1 and resets the values to 0 and -1. A requested
            // position of 0 is never applied this way.
            positionMs = position
            mediaItemIndex = windowIndex
        }
    }

    override val bufferedPosition: Long
        get() = mediaPlayer?.bufferedPosition ?: 0

    override val videoSize: VideoSize
        get() = mediaPlayer?.videoSize ?: VideoSize(0, 0)

    override val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying ?: false

    override val screenState: Int
        get() = currentScreenState

    /**
     * True only when the player wants to play and its own state property equals 2; that property
     * belongs to the player and is not currentState.
     */
    override val isCompleted: Boolean
        get() {
            return (mediaPlayer?.playWhenReady ?: false)
                    && mediaPlayer?.state == 2
        }

    open fun getLayoutId(): Int {
        return R.layout.base_video_view
    }

    open fun initView() {
        // The inflated layout must contain R.id.player_container unless findPlayerContainer is
        // overridden as well.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        findPlayerContainer()
    }

    open fun findPlayerContainer() {
        playerContainer = findViewById(R.id.player_container)
    }

    fun isFullScreen() = currentScreenState == 1

    open fun setPlayer(baseVideoView: BaseVideoView) {
        // Returns early if the other view has no player or both already share it. Otherwise this
        // view releases its own player, copies url and looping, listens to the other player, shows
        // it on this view's texture view, copies the other view's currentState and resets the
        // controller.
        val otherPlayer = baseVideoView.mediaPlayer ?: return
        if (mediaPlayer == otherPlayer) return
        releasePlayer()
        url = baseVideoView.url
        looping = baseVideoView.looping
        mediaPlayer = baseVideoView.mediaPlayer
        mediaPlayer!!.addListener(this@BaseVideoView)
        setupTextureView()
        textureView?.setVideoSize(mediaPlayer!!.videoSize)
        mediaPlayer!!.setLooping(looping)
        // The screen stays on and focus is requested only if the adopted player is already
        // playing.
        if (isPlayable() && isPlaying) {
            playerContainer.keepScreenOn = true
            audioFocusHelper.requestFocus()
        }
        setInfo(baseVideoView.currentState)
        mediaController?.onReset()
    }

    open fun createPlayer() {
        // Any existing player is detached and released before a new one is created, so this view
        // never keeps two players from here.
        mediaPlayer?.let {
            it.removeListener(this)
            it.release()
        }
        mediaPlayer = playerFactory.createPlayer(context).apply {
            addListener(this@BaseVideoView)
            setLooping(this@BaseVideoView.looping)
        }
    }

    open fun setupTextureView() {
        // The texture view is created once, inserted at index 0 so the controller stays above it,
        // and reused for every later player; mediaPlayer must be non-null here.
        if (textureView == null) {
            textureView = ResizeTextureView(context).apply {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER
                )
                playerContainer.addView(this, 0, params)
            }
        }
        mediaPlayer!!.setVideoTextureView(textureView)
    }

    fun setInfo(playState: Int) {
        Logger.debug("setInfo,state:$playState, playWheReay:${mediaPlayer?.playWhenReady}")
        // The state is stored before notifying, so the controller and listeners that read
        // playbackState see the new value.
        currentState = playState
        mediaController?.setPlayerState(playState)
        dispatchPlayState(playState)
    }

    open fun setScreenInfo(screenType: Int) {
        currentScreenState = screenType
        mediaController?.setScreenState(screenType)
    }

    /**
     * Passing null removes the current controller and leaves none.
     */
    fun setMediaController(mediaController: BaseMediaController?) {
        val oldMediaController = this.mediaController
        if (oldMediaController != null) {
            playerContainer.removeView(oldMediaController)
        }
        this.mediaController = mediaController
        attachMediaController()
    }

    /**
     * Moves to idle, which dispatches onIdle, then releases the player and clears looping and any
     * pending seek; textureView and mediaController are kept for reuse.
     */
    open fun releasePlayer() {
        Logger.debug("release")
        setInfo(0)
        playerContainer.keepScreenOn = false
        mediaPlayer?.release()
        mediaPlayer = null
        audioFocusHelper.abandonFocus()
        looping = false
        positionMs = 0L
        mediaItemIndex = -1
    }
}
