/*
 * A compact player that reports each reset to a ResetListener, ignores center clicks once playback
 * has started, and can compare its URL with another player's.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;

public class PPVideoViewAuto extends PPVideoViewTiny {

  public interface ResetListener {
    void onReset();
  }

  private ResetListener resetListener;

  public PPVideoViewAuto(@NonNull Context context) {
    super(context);
  }

  public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public PPVideoViewAuto(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void reset() {
    // The listener runs after super.reset has finished.
    super.reset();
    if (resetListener != null) {
      resetListener.onReset();
    }
  }

  @Override
  public void onCenterClick() {
    // Once started, center clicks do nothing.
    if (!isStarted()) {
      super.onCenterClick();
    }
  }

  public boolean isSameVideo(PPVideoView player) {
    // TextUtils.equals treats two null URLs as equal. A null player throws.
    return TextUtils.equals(getUrl(), player.getUrl());
  }

  @Override
  protected int getLayout() {
    return R.layout.pp_video_view_auto;
  }

  public void setOnResetListener(ResetListener resetListener) {
    this.resetListener = resetListener;
  }
}
