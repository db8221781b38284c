/*
 * Shows a full-screen ad dialog that plays either an image or a video described by the AdInfo
 * passed in its arguments, then closes itself after a countdown or on user action. onCreate reads
 * the AdInfo, onCreateView picks one of two layouts from it, and onViewCreated binds views, copies
 * the duration into countdownSeconds and calls refreshUi before a scale-in animation. Every close
 * path except an unknown ad type goes through close(), which plays an exit animation and dismisses
 * when it ends. The visible countdown and the silent delayed close share one CompositeDisposable,
 * which is cleared on restart, on manual play and in onDestroy.
 */
package cn.daltefen.ipshanghai.ui.advertise.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.display.ScreenUtils
import app.player.listener.VideoViewListener
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.photo.utils.ImageLoadManager
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import cn.daltefen.paper.lib.mediapicker.util.TimerUtils
import com.gyf.immersionbar.ImmersionBar
import com.bratetia.player.util.PlayerUtils
import com.bratetia.player.video.PPVideoView
import com.bratetia.player.video.PPVideoViewAd
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 广告弹窗
 */
class AdvertiseWinFragment : DialogFragment(), PPVideoViewAd.AdVisibilityListener<PPVideoView?>, VideoViewListener {
  /**
   * Read from the arguments in onCreate; when null, onViewCreated closes the dialog at once
   * without binding any views.
   */
  private var adInfo: AdInfo? = null

  /**
   * 广告播放控件
   */
  private lateinit var videoView: PPVideoViewAd

  /**
   * 广告关闭按钮
   */
  private lateinit var closePhoto: ImageView

  /**
   * 广告视频播放按钮
   */
  private lateinit var videoPlay: ImageView

  /**
   * 广告视频播放时的消音/非消音按钮
   */
  private lateinit var videoVoice: ImageView
  /**
   * Shows the creative for image ads and takes the ad click.
   */
  private lateinit var imageView: ImageView
  private var adContainer: ViewGroup? = null
  /**
   * Shows the remaining seconds; video ads on Wi-Fi set it INVISIBLE, and onResume makes it
   * visible again.
   */
  private var countdownView: TextView? = null

  /**
   * 倒计时秒数
   */
  private var countdownSeconds = 5
  /**
   * clear() disposes the held subscriptions but keeps the container usable, so later countdowns
   * can be added to it again.
   */
  private val disposables: CompositeDisposable by lazy {
    CompositeDisposable()
  }

  /**
   * Must run before refreshUi, because the lateinit views are read there and would throw if unset.
   */
  private fun bindViews(view: View) {
    videoView = view.findViewById(R.id.zc)
    closePhoto = view.findViewById(R.id.g0)
    videoPlay = view.findViewById(R.id.yc)
    videoVoice = view.findViewById(R.id.Ac)
    imageView = view.findViewById(R.id.U1)
    adContainer = view.findViewById<ViewGroup>(R.id.xc)
    countdownView = view.findViewById(R.id.w9)
    videoView.addPlayListener(this)
    videoView.addPrepareEndListener(this)
    closePhoto.setOnClickListener(::onCloseClick)
    videoPlay.setOnClickListener(::onVideoPlayClick)
    videoVoice.setOnClickListener(::onVoiceClick)
    imageView.setOnClickListener(::onAdClick)
  }

  /**
   *
   * 刷新核心 UI
   */
  private fun refreshUi(adInfo: AdInfo) {
    Logger.d("refreshUi , adInfo:$adInfo")
    // refresh ui
    adContainer?.visibility = View.GONE
    // Both ad areas start hidden so only the chosen branch shows one; an unknown type dismisses
    // with neither shown.
    imageView.visibility = View.GONE
    // Image ads start the visible countdown at once, without waiting for any load.
    if (AdInfoChecker.isZeroCode(adInfo.adtype)) {
      imageView.visibility = View.VISIBLE
      ImageLoadManager.getInstance().displayUrlWithOptions(
              adInfo.creative, imageView, ImageLoadManager.getAdOptions(adInfo)
      )
      startCountdown(countdownSeconds)
    } else if (AdInfoChecker.isAdTypeOne(adInfo.adtype)) {
      adContainer?.visibility = View.VISIBLE
      // Sound is muted unless autoSound is flagged one; videoVoice's selected state mirrors muted
      // so onVoiceClick toggles from the right state.
      val muted = !AdInfoChecker.isFlagOne(adInfo.autoSound)
      videoView.setUpAd(adInfo.videoURL, AdInfoChecker.isVideoAd(adInfo), muted)
      videoVoice.isSelected = muted
      videoView.startPlay()
      // Tapping the video closes the dialog and routes the click; rapid repeats, keyed by the
      // video view's id, are dropped.
      videoView.setAdListener {
        if (ClickFilter.isRapidClick(videoView.id)) {
          return@setAdListener
        }
        close()
        AppRouter.handleAdClick(adInfo)
      }
      // On Wi-Fi the number is hidden and a silent timer closes after countdownSeconds, e.g. 5
      // gives 5000 ms; zero or less sets no timer. Since startCountdown clears the shared
      // disposables, a later onVideoViewReady replaces this timer with the visible countdown.
      if (PlayerUtils.isWifiConnected(context)) {
        countdownView?.visibility = View.INVISIBLE
        val step = countdownSeconds
        if (step > 0) {
          val disposable = TimerUtils.delay(step * 1000L) { close() }
          disposables.add(disposable)
        }
      } else {
        startCountdown(countdownSeconds)
      }
      videoView.setThumbListener {
        ImageLoadManager.getInstance()
          .displayUrlWithOptions(adInfo.creative, it, ImageLoadManager.getAdOptions(adInfo))
      }
    } else {
      // Dismisses directly, skipping the exit animation.
      dismiss()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (adInfo == null) {
      close()
      return
    }
    bindViews(view)
    Logger.d("onViewCreated ,adInfo:$adInfo")
    adInfo?.run {
      try {
        // A null or non-numeric duration throws here and is swallowed, leaving countdownSeconds at
        // its default of 5.
        countdownSeconds = duration!!.toInt()
      } catch (e: Exception) {
      }
      refreshUi(this)
    }
    ImmersionBar.with(this, false).init()
    // Scales the dialog in from zero over 500 ms, overshooting slightly with tension 1.3.
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f)
    val animSet = AnimatorSet()
    animSet.playTogether(scaleX, scaleY)
    animSet.duration = 500
    animSet.interpolator = OvershootInterpolator(1.3f)
    animSet.start()
  }

  @CallSuper
  override fun onStart() {
    super.onStart()
    // Sized in onStart, once the dialog's window exists, so the dialog fills the screen.
    dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
  }

  /**
   * The player callbacks mostly hide videoPlay; only onDetach shows it again.
   */
  override fun onResume(ipv: PPVideoView?) {
    videoPlay.visibility = View.GONE
    countdownView?.visibility = View.VISIBLE
  }

  override fun onError2(ipv: PPVideoView?) {}
  override fun onPause(ipv: PPVideoView?) {}

  override fun onStop(ipv: PPVideoView?) {
    videoPlay.visibility = View.GONE
  }

  override fun onAttach(ipv: PPVideoView?) {
    videoPlay.visibility = View.GONE
  }

  override fun onPrepared(ipv: PPVideoView?) {
    videoPlay.visibility = View.GONE
  }

  /**
   * Restarts the visible countdown when the video is ready, cancelling any running timer first.
   */
  override fun onVideoViewReady(ppv: PPVideoView?) {
    startCountdown(countdownSeconds)
  }

  override fun onStart2(ipv: PPVideoView?) {}

  override fun onDetach(ipv: PPVideoView?) {
    videoPlay.visibility = View.VISIBLE
  }

  override fun onRelease(ipv: PPVideoView?) {
    videoPlay.visibility = View.GONE
  }

  override fun onDestroy() {
    super.onDestroy()
    // Disposes the timers so none calls close after the fragment is destroyed.
    cancelCountdown()
  }

  private fun onAdClick(view: View) {
    if (ClickFilter.isRapidClick(view.id)) {
      return
    }
    close()
    adInfo?.let { AppRouter.handleAdClick(it) }
  }

  private fun close() {
    playExitAnimation()
  }

  /**
   * 倒计时
   */
  private fun startCountdown(time: Int) {
    cancelCountdown()
    // Zero or negative time leaves no countdown, so the dialog never closes by itself.
    if (time <= 0) {
      return
    }
    // interval emits 0, 1, 2 and so on; take(time + 1) keeps time + 1 values, so for time 3 the
    // view shows 3, 2, 1, 0 over three seconds, then onComplete closes.
    val countdownTask = { second: Long -> time - second }
    Observable.interval(0, 1, TimeUnit.SECONDS)
      //设置0延迟，每隔一秒发送一条数据
      .take((time + 1).toLong())
      .map { countdownTask(it) }
      .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {

        override fun onSubscribe(d: Disposable) {
          // Registered so cancelCountdown can stop this stream.
          disposables.add(d)
        }

        override fun onNext(aLong: Long) {
          countdownView?.text = aLong.toString()
        }

        // An error ends the stream without closing the dialog.
        override fun onError(e: Throwable) {}
        override fun onComplete() {
          close()
        }
      })
  }

  private fun cancelCountdown() {
    disposables.clear()
  }


  /**
   * -------------- UI 事件处理 ---------------
   */
  private fun playVideo() {
    // Manual play cancels every timer, so the dialog then stays until the user closes it or taps
    // the ad.
    cancelCountdown()
    videoPlay.visibility = View.GONE
    videoView.setPlaybackFlags(false, false)
  }

  private fun onCloseClick(view: View) {
    close()
  }

  private fun onVideoPlayClick(view: View) {
    playVideo()
  }

  private fun onVoiceClick(view: View) {
    if (ClickFilter.isRapidClick(view.id)) {
      return
    }
    // Selected means muted, the same meaning refreshUi gives it.
    val newState = !view.isSelected
    view.isSelected = newState
    setMuted(newState)
  }

  private fun setMuted(isMute: Boolean) {
    if (isMute) {
      videoView.startMutedPlay()
    } else {
      videoView.unmuteAndPlay()
    }
  }

  /**
   * Applies the same mute mapping as setMuted.
   */
  override fun onVisibilityChanged(isMute: Boolean) {
    if (isMute) {
      videoView.startMutedPlay()
    } else {
      videoView.unmuteAndPlay()
    }
  }

  /**
   * 缩小、淡出并移向右下方后关闭弹窗
   */
  private fun playExitAnimation() {
    // Without a context the fragment is detached, so it returns without animating or dismissing.
    if (context == null) {
      return
    }
    // Moves toward the lower right: for a 1080 px wide screen the x offset is 540 px less 53 dp.
    val transX = (ScreenUtils.getScreenWidth(requireContext()) * 0.5).toInt() - ScreenUtils.dpToPx(53f, requireContext())
    val transY = (ScreenUtils.getScreenHeight(requireContext()) * 0.5).toInt() - ScreenUtils.dpToPx(66f, requireContext())
    val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
    val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
    val alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
    val translationX = ObjectAnimator.ofFloat(view, "translationX", 0f, transX.toFloat())
    val translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, transY.toFloat())
    val animSet = AnimatorSet()
    animSet.playTogether(scaleX, scaleY, translationX, translationY, alpha)
    animSet.duration = 500
    animSet.start()
    // Dismisses only when the animation ends; a cancelled animation leaves the dialog open.
    animSet.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        dismiss()
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
  }

  fun showAd(manager: FragmentManager) {
    show(manager, TAG)
  }

  companion object {
    const val AD_INFO_KEY = "adInfoBean"

    /**
     * The AdInfo travels in the arguments Bundle, read back by onCreate under AD_INFO_KEY; a null
     * info yields a dialog that closes itself.
     */
    fun newInstance(info: AdInfo?): AdvertiseWinFragment {
      val bundle = Bundle()
      bundle.putParcelable(AD_INFO_KEY, info)
      val fragment = AdvertiseWinFragment()
      fragment.arguments = bundle
      return fragment
    }

    const val TAG = "AdvertiseWinFragment"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.c)
    val arguments = arguments
    adInfo = arguments?.getParcelable(AD_INFO_KEY)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val adInfo = adInfo
    // A missing vertical value counts as "1"; when isEnabledFlag accepts it, layout S is used,
    // otherwise T.
    val layoutId = if (AdInfoChecker.isEnabledFlag(adInfo?.vertical ?: "1")) R.layout.S else R.layout.T
    return inflater.inflate(layoutId, container, false)
  }
}
