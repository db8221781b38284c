/*
 * Wraps the LinearLayout root of R.layout.layout_video_bottom_bar with its ivFullscreen and
 * ivSmallscreen ImageViews, a SeekBar and the TextViews tvDuration and tvProgressTime. inflate
 * builds the tree unattached and passes it to bind. bind looks up the five children in a fixed
 * order and stops at the first absent one. The root is exposed twice, through getRoot and as
 * llVideoBottom.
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

public final class LayoutVideoBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivSmallscreen;

  /**
   * Same instance as rootView; bind casts the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout llVideoBottom;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvProgressTime;

  private LayoutVideoBottomBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivSmallscreen,
      @NonNull LinearLayout llVideoBottom, @NonNull SeekBar seekbar, @NonNull TextView tvDuration,
      @NonNull TextView tvProgressTime) {
    this.rootView = rootView;
    this.ivFullscreen = ivFullscreen;
    this.ivSmallscreen = ivSmallscreen;
    this.llVideoBottom = llVideoBottom;
    this.seekbar = seekbar;
    this.tvDuration = tvDuration;
    this.tvProgressTime = tvProgressTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the message names the first missing view in the
    // order ivFullscreen, ivSmallscreen, seekbar, tvDuration, tvProgressTime; with seekbar and
    // tvDuration both absent, control breaks after the seekbar check and the exception names
    // seekbar.
    missingId: {
      id = R.id.ivFullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.ivSmallscreen;
      ImageView ivSmallscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallscreen == null) {
        break missingId;
      }

      // This cast sits between lookups, so it throws ClassCastException for a non-LinearLayout
      // root only after both ImageViews were found.
      LinearLayout llVideoBottom = (LinearLayout) rootView;

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvProgressTime;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      return new LayoutVideoBottomBarBinding((LinearLayout) rootView, ivFullscreen, ivSmallscreen,
          llVideoBottom, seekbar, tvDuration, tvProgressTime);
    }
    // getResourceName turns the int ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
