/*
 * An ad video card that sizes itself from an aspect ratio and tries to auto play once per
 * attachment, the first time scrolling stops with the card fully visible. Each mute change is
 * reported to any AdVisibilityListener among playListeners. Thumbnail and center clicks go to an
 * AdListener instead of controlling playback. Every state callback hides the overlays, and the
 * idle, normal, error and complete states show the thumbnail again and reapply the bottom shadow
 * chosen in setUpAd.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.listener.PlayerViewListener;

import com.bratetia.player.IPlayerView;
import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;

public class PPVideoViewAd extends PPVideoViewCard {

  public interface AdListener {
    void onAdEvent();
  }

  /**
   * Receives thumbnail and center clicks; a click does nothing while this is null.
   */
  private AdListener adListener;

  /**
   * Set from the loop argument of setUpAd and decides whether bottomShadow is shown.
   */
  private boolean adVisible;
  /**
   * Height-to-width ratio read from the ratio attribute, defaulting to 9/16.
   */
  private final float aspectRatio;
  /**
   * Set on every attach and cleared by the next onScrollIdle, so auto play is tried once per
   * attachment.
   */
  private boolean playOnAttach;
  private boolean restartOnComplete = false;
  /**
   * Holds the floating flag passed to startPlayback, and isFloating returns this value.
   */
  private boolean muted = false;

  public interface AdVisibilityListener<T extends IPlayerView> extends PlayerViewListener<T> {
    void onVisibilityChanged(boolean mute);
  }

  public PPVideoViewAd(@NonNull Context context) {
    this(context, null);
  }

  // Auto play only when no other player is currently playing or preparing.
  private boolean canAutoPlay() {
    IPlayerView player = VideoStateHelper.getCurrentPlayer();
    // With no current player, or one that is prepared, play is allowed; otherwise play is refused
    // only while that player is playing or preparing.
    if (player == null || player.isPrepared()) {
      return true;
    } else if (VideoStateHelper.isPlaying(player) || VideoStateHelper.isPreparing(player)) {
      return false;
    }
    return true;
  }

  private void onClick2(View view) {
    onCenterClick();
  }

  private void updateAdVisibility() {
    bottomShadow.setVisibility(adVisible ? VISIBLE : GONE);
  }

  @Override
  public void setLooping(boolean looping) {
    // Turning looping on never reaches super: it only switches to muted play, and only when the
    // player is not already muted. Turning looping off is passed through.
    if (looping) {
      if (!isMute()) {
        startMutedPlay();
      }
    } else {
      super.setLooping(false);
    }
  }

  @Override
  public boolean allowsFullscreenToggle() {
    return true;
  }

  @Override
  protected boolean isContinueEnabled() {
    return false;
  }

  @Override
  protected boolean isToastEnabled() {
    return false;
  }

  @Override
  public void playFromStart(){
    // This does not call super.playFromStart. It re-applies the current mute and floating flags,
    // the same call startPlay makes.
    setPlaybackFlags(isMute(), isFloating());
  }

  @Override
  public void startPlayback(boolean looping, boolean floating, int flags) {
    super.startPlayback(looping, floating, flags);
    // The first flag becomes the mute state and the second is stored as the value isFloating
    // reports, then listeners learn the new mute state.
    setMute(looping);
    this.muted = floating;
    notifyVisibilityListeners();
  }

  @Override
  public void onBuffering2() {
    super.onBuffering2();
    hideAllOverlays();
  }

  @Override
  public void onCenterClick() {
    if (adListener != null) {
      adListener.onAdEvent();
    }
  }

  @Override
  public void onPause2() {
    super.onPause2();
    hideAllOverlays();
    updateAdVisibility();
  }

  @Override
  public void onNormal2() {
    super.onNormal2();
    hideAllOverlays();
    thumb.setVisibility(VISIBLE);
    updateAdVisibility();
  }

  @Override
  public void onError21() {
    super.onError21();
    hideAllOverlays();
    thumb.setVisibility(VISIBLE);
    updateAdVisibility();
  }

  @Override
  protected int getLayout() {
    return R.layout.pp_video_view_ad;
  }

  @Override
  public void onIdle() {
    super.onIdle();
    hideAllOverlays();
    thumb.setVisibility(VISIBLE);
    updateAdVisibility();
  }

  @Override
  public void onPrepareEnd2() {
    super.onPrepareEnd2();
    thumb.setVisibility(VISIBLE);
  }

  @Override
  protected void onScrollIdle() {
    super.onScrollIdle();
    // The parent calls this only when scrolling stops with the view fully visible. The flag is
    // cleared even when canAutoPlay refuses, so a later idle does not try again.
    if (playOnAttach) {
      tryPlay();
      playOnAttach = false;
    }
  }

  /**
   * Left empty so scrolling does not start or stop auto play through PlayerUtils; this also turns
   * the parent's onScrolledOut call on detach into a no-op.
   */
  @Override
  protected void onVisibleScrolled() {
  }

  @Override
  protected void onScrolledOut() {
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    playOnAttach = true;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    hideAllOverlays();
    thumb.setVisibility(VISIBLE);
    updateAdVisibility();
    // This onStart is this class's override, so the overlays are hidden again and the shadow is
    // reapplied.
    if (restartOnComplete) {
      onStart();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // Without an exact width or height, take the screen width. Without an exact height, derive the
    // height from the aspect ratio.
    if (widthMode != View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {
      width = PlayerUtils.getScreenWidth(context);
    }
    // Example: with the default ratio 0.5625 and a width of 1080, height becomes (int) 607.5 =
    // 607. Both specs are then forced to EXACTLY, so super measures to exactly these sizes.
    if (heightMode != View.MeasureSpec.EXACTLY) {
      height = (int) (aspectRatio * width);
    }

    widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onStart() {
    super.onStart();
    hideAllOverlays();
    updateAdVisibility();
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void setRestartOnComplete(boolean restartOnComplete) {
    this.restartOnComplete = restartOnComplete;
  }

  @Override
  protected void bindViews() {
    super.bindViews();
    // Thumbnail clicks go through onClick2 to onCenterClick and so reach the AdListener.
    thumb.setOnClickListener(this::onClick2);
  }

  @Override
  public boolean isCompleted() {
    return false;
  }

  public void startMutedPlay() {
    // This acts only on the current, unmuted player. It mutes both this view and the shared player
    // state, then notifies listeners.
    if (VideoStateHelper.isCurrent(this) && !isMute()) {
      setMute(true);
      VideoStateHelper.mute(this);
      notifyVisibilityListeners();
    }
  }

  @SuppressWarnings("unchecked")
  protected void notifyVisibilityListeners() {
    // Only AdVisibilityListener instances are called, each with the current mute state; other
    // listeners are skipped.
    for (PlayerViewListener<?> listener : playListeners) {
      if (listener instanceof AdVisibilityListener) {
        ((AdVisibilityListener<PPVideoViewAd>) listener).onVisibilityChanged(isMute());
      }
    }
  }

  @Override
  public boolean isFloating() {
    return muted;
  }

  @Override
  public int getMediaType() {
    return 3;
  }

  public void setUpAd(String url, boolean loop, boolean mute) {
    super.setUp(url);
    // The loop argument only decides whether the bottom shadow shows; mute is applied and reported
    // to listeners at once.
    adVisible = loop;
    updateAdVisibility();
    setMute(mute);
    notifyVisibilityListeners();
  }

  public void tryPlay() {
    if (canAutoPlay()) {
      startPlay();
    }
  }

  public void startPlay() {
    // Playback starts only when the URL is non-empty and PlayerUtils.shouldAutoPlay agrees. It
    // then passes the current mute and floating flags, as playFromStart does.
    if (!TextUtils.isEmpty(getUrl()) && PlayerUtils.shouldAutoPlay(context)) {
      setPlaybackFlags(isMute(), isFloating());
    }
  }

  public void unmuteAndPlay() {
    // Mirror of startMutedPlay: only the current, muted player is unmuted.
    if (VideoStateHelper.isCurrent(this) && isMute()) {
      setMute(false);
      VideoStateHelper.unmute(this);
      notifyVisibilityListeners();
    }
  }

  @Override
  public int getScaleType() {
    return 2;
  }

  public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PPVideoViewAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PPVideoViewAd);
    aspectRatio = typedArray.getFloat(R.styleable.PPVideoViewAd_ratio, 9f / 16);
    typedArray.recycle();
  }
}
