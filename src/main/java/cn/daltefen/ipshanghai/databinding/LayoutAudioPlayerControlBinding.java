/*
 * Gives typed access to an audio player control layout rooted in a LinearLayout, with an
 * AudioLoadingView, a play image, a SeekBar and two text views. The inflate overloads inflate
 * R.layout.n2 and hand its root to bind. bind resolves the five children by id in a fixed order
 * and builds the binding only when all of them are found.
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
import cn.daltefen.ipshanghai.widget.AudioLoadingView;

public final class LayoutAudioPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioLoadingView avgLoading;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final SeekBar ppProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressTime;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private LayoutAudioPlayerControlBinding(@NonNull LinearLayout rootView,
      @NonNull AudioLoadingView avgLoading, @NonNull ImageView ivAudioPlay,
      @NonNull SeekBar ppProgress, @NonNull TextView tvDuration,
      @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.avgLoading = avgLoading;
    this.ivAudioPlay = ivAudioPlay;
    this.ppProgress = ppProgress;
    this.tvDuration = tvDuration;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated root detached while parent still supplies its layout
    // params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.n2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.E;
      AudioLoadingView avgLoading = ViewBindings.findChildViewById(rootView, id);
      if (avgLoading == null) {
        break missingId;
      }

      id = R.id.o2;
      ImageView ivAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPlay == null) {
        break missingId;
      }

      id = R.id.O8;
      // The view under R.id.O8 must be a SeekBar; a different type throws ClassCastException on
      // this assignment instead of reaching the missing-view report.
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
        break missingId;
      }

      id = R.id.Pa;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.ub;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails only after all five
      // children were found.
      return new LayoutAudioPlayerControlBinding((LinearLayout) rootView, avgLoading, ivAudioPlay,
          ppProgress, tvDuration, tvProgressTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAudioPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
