/*
 * A video card that lives inside a RecyclerView and reacts to scrolling. On attach it finds the
 * enclosing RecyclerView and AppBarLayout and registers a scroll listener, an adapter observer and
 * an app bar offset listener. It also registers a SharedPreferences listener if setUpCard ran
 * first, and detach removes all of these. Scroll callbacks sort the view by how much of it shows
 * (fully visible when scrolling stops, barely visible at a sixth of its height or less, playable
 * above that) and call hooks that start or stop auto play. An app bar offset change that leaves
 * less than a fifth showing pauses playback and sets pausedByScroll.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;
import viewutil.ViewHelper;

public class PPVideoViewCard extends PPVideoView implements
    SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Set only when updateAutoPlay(false) pauses a started or prepared player; updateAutoPlay(true)
   * clears it.
   */
  public boolean pausedByScroll;

  /**
   * Set when the adapter reports a full change; on detach it decides whether auto play is stopped.
   */
  protected boolean dataChanged;
  protected boolean autoPlay;
  protected String preferenceKey;
  protected SharedPreferences preferences;
  protected RecyclerView recyclerView;
  protected AppBarLayout appBarLayout;

  protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        if (isFullyVisible()) {
          onScrollIdle();
        }
      }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
      // Barely visible is checked first, so a view showing exactly a sixth of its height counts as
      // scrolled out.
      if (isBarelyVisible()) {
        onScrolledOut();
      } else if (isPlayableVisible()) {
        onVisibleScrolled();
      }
    }
  };

  protected AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset);
  protected RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {

    @Override
    public void onChanged() {
      dataChanged = true;
    }
  };

  public PPVideoViewCard(@NonNull Context context) {
    super(context);
  }

  public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public PPVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      boolean isFloating) {
    super(context, attrs, defStyleAttr, isFloating);
  }

  private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // This only pauses; resuming is left to callers of updateAutoPlay(true).
    if (!isVisibleInWindow()) {
      updateAutoPlay(false);
    }
  }

  @Override
  public boolean allowsFullscreenToggle() {
    // Fullscreen toggling is allowed only while the window lacks focus.
    return !hasWindowFocus();
  }

  @Override
  protected boolean isContinueEnabled() {
    return false;
  }

  public boolean isFullyVisible() {
    Rect bounds = new Rect();
    getLocalVisibleRect(bounds);
    boolean rectVisible = isShown() && bounds.bottom > 0;
    // The locally visible height must reach the full view height, so any clipping fails this
    // check.
    boolean percentVisible = bounds.bottom - bounds.top >= getHeight();
    return rectVisible && percentVisible;
  }

  protected boolean isPlayableVisible() {
    Rect bounds = new Rect();
    getLocalVisibleRect(bounds);
    if (isShown() && bounds.bottom > 0 &&
        (bounds.top == 0 || bounds.bottom == getHeight())) {
      int visibleHeight = bounds.bottom - bounds.top;
      // The visible part must touch the view's top or bottom edge. Example: height 600 gives a
      // threshold of 100, so 101 visible pixels on screen count as playable and 100 as barely
      // visible.
      if (visibleHeight > getHeight() / 6 && ViewHelper.isOnScreen(this)) {
        return true;
      }
    }
    return false;
  }

  protected boolean isBarelyVisible() {
    Rect bounds = new Rect();
    getLocalVisibleRect(bounds);
    if (isShown() && bounds.bottom > 0 &&
        (bounds.top == 0 || bounds.bottom == getHeight())) {
      int visibleHeight = bounds.bottom - bounds.top;
      return visibleHeight <= getHeight() / 6;
    }
    return false;
  }

  public String getTitle() {
    return videoObject != null ? videoObject.getTitle() : "";
  }

  public boolean isVisibleInWindow() {
    Rect bounds = new Rect();
    getGlobalVisibleRect(bounds);
    boolean rectVisible = isShown() && bounds.bottom > 0;
    // Uses the window-relative rectangle. Example: a 600-pixel view needs at least 120 visible
    // pixels.
    boolean percentVisible = bounds.bottom - bounds.top >= (int) (getHeight() * 1.0f / 5);
    return rectVisible && percentVisible;
  }

  protected void onScrollIdle() {
  }

  public void updateAutoPlay(boolean visible) {
    if (visible) {
      // Only a pause made by this method is undone. The current player resumes where it stopped;
      // any other player starts over.
      if (pausedByScroll) {
        pausedByScroll = false;
        if (this == VideoStateHelper.getCurrentPlayer()) {
          resumePlayback();
        } else {
          playFromStart();
        }
      }
    } else if (isStarted() || isPrepared2()) {
      pausedByScroll = true;
      VideoStateHelper.pause(this);
    }
  }

  public void setUpCard(PPVideoObject videoObject, String title, boolean autoPlay,
      String preferenceName, String preferenceKey) {
    // The title is written into the given video object. Preferences must be set before attach, or
    // the change listener is not registered.
    super.setUp(videoObject);
    if (videoObject != null) {
      videoObject.setTitle(title);
    }
    this.autoPlay = autoPlay;
    this.preferenceKey = preferenceKey;
    this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
  }

  protected void onVisibleScrolled() {
    if (recyclerView != null && autoPlay) {
      PlayerUtils.startAutoPlay(this, recyclerView);
    }
  }

  protected void onScrolledOut() {
    if (recyclerView != null && autoPlay) {
      PlayerUtils.stopAutoPlay(this, recyclerView);
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Found views are kept, so later attachments reuse them.
    if (recyclerView == null) {
      recyclerView = PlayerUtils.findRecyclerView(this);
    }
    if (recyclerView != null) {
      recyclerView.addOnScrollListener(scrollListener);
    }
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().registerAdapterDataObserver(adapterObserver);
    }
    // Reset so that only adapter changes during this attachment count.
    dataChanged = false;
    if (preferences != null) {
      preferences.registerOnSharedPreferenceChangeListener(this);
    }
    if (appBarLayout == null) {
      appBarLayout = PlayerUtils.findAppBarLayout(this);
    }
    if (appBarLayout != null) {
      appBarLayout.addOnOffsetChangedListener(offsetChangedListener);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Without an adapter change, leaving the window counts as scrolling out and stops auto play.
    // This runs before super and before the listeners are removed.
    if (!dataChanged) {
      onScrolledOut();
    }
    dataChanged = false;
    super.onDetachedFromWindow();
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener(scrollListener);
    }
    if (recyclerView != null && recyclerView.getAdapter() != null) {
      recyclerView.getAdapter().unregisterAdapterDataObserver(adapterObserver);
    }
    if (preferences != null) {
      preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
    if (appBarLayout != null) {
      appBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // If the key has been removed, getBoolean falls back to the current autoPlay, leaving it
    // unchanged.
    if (TextUtils.equals(preferenceKey, key)) {
      // This reads the stored value for preferenceKey on every change to it.
      autoPlay = sharedPreferences.getBoolean(key, autoPlay);
    }
  }

  @Override
  protected void bindViews() {
    super.bindViews();
    bottomShadow.setBackgroundResource(R.drawable.pp_video_card_bottom_shadow);
  }


}
