/*
 * Binds the fullscreen player's bottom bar, the small-screen button, seek bar and two time labels,
 * to typed fields. bind looks up the four child views in order and throws a NullPointerException
 * naming the first missing ID. The bar container is not looked up: findChildViewById checks only
 * descendants, so the root is cast and stored both as rootView and as videoBottom.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutFullscreenVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView smallscreen;

  @NonNull
  public final LinearLayout videoBottom;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView progressTime;

  /**
   * Only bind calls this, after every child view has been found.
   */
  private LayoutFullscreenVideoBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSmallscreen, @NonNull LinearLayout llVideoBottom,
      @NonNull SeekBar seekbar, @NonNull TextView tvDuration, @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.smallscreen = ivSmallscreen;
    this.videoBottom = llVideoBottom;
    this.seekBar = seekbar;
    this.duration = tvDuration;
    this.progressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the bar itself; attaching, if requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fullscreen_video_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullscreenVideoBottomBarBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the exception below names the one that failed.
    int id;
    missingId: {
      // This check comes before the root cast, so a missing iv_smallscreen is reported rather than
      // a ClassCastException from a non-LinearLayout root.
      id = R.id.iv_smallscreen;
      ImageView smallscreen = ViewBindings.findChildViewById(rootView, id);
      if (smallscreen == null) {
        break missingId;
      }

      // The root view itself is the bottom bar container
      LinearLayout videoBottom = (LinearLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView progressTime = ViewBindings.findChildViewById(rootView, id);
      if (progressTime == null) {
        break missingId;
      }

      return new LayoutFullscreenVideoBottomBarBinding((LinearLayout) rootView, smallscreen,
          videoBottom, seekbar, duration, progressTime);
    }
    // Converts the failed ID to its resource name, for example a message ending in id/seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
