/*
 * Binds the video preview layout: playback controls, time labels, progress, loading, error and
 * thumbnail views under a RelativeLayout root. bind takes ppContainer from the root by a cast,
 * then looks up fourteen children in a fixed order. It throws with the name of the first one not
 * found, and returns an object holding them all only when every lookup succeeds. inflate builds
 * the tree from R.layout.layout_preview_video and passes it to bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.bratetia.player.view.PPImageView;

public final class LayoutPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout ppContainer;

  @NonNull
  public final TextView ppCurrent;

  @NonNull
  public final ImageView ppFullscreen;

  @NonNull
  public final LinearLayout ppLayoutBottom;

  @NonNull
  public final FrameLayout ppLayoutError;

  @NonNull
  public final ImageView ppLayoutTop;

  @NonNull
  public final ProgressBar ppLoading;

  @NonNull
  public final ImageView ppPlayBottom;

  @NonNull
  public final SeekBar ppProgress;

  @NonNull
  public final View ppShadeAll;

  @NonNull
  public final ImageView ppStart;

  @NonNull
  public final FrameLayout ppSurfaceContainer;

  /**
   * Declared as PPImageView, so the view under pp_thumb must be of that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final PPImageView ppThumb;

  @NonNull
  public final ImageView ppTopBack;

  @NonNull
  public final TextView ppTotal;

  private LayoutPreviewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ppContainer, @NonNull TextView ppCurrent,
      @NonNull ImageView ppFullscreen, @NonNull LinearLayout ppLayoutBottom,
      @NonNull FrameLayout ppLayoutError, @NonNull ImageView ppLayoutTop,
      @NonNull ProgressBar ppLoading, @NonNull ImageView ppPlayBottom,
      @NonNull SeekBar ppProgress, @NonNull View ppShadeAll, @NonNull ImageView ppStart,
      @NonNull FrameLayout ppSurfaceContainer, @NonNull PPImageView ppThumb,
      @NonNull ImageView ppTopBack, @NonNull TextView ppTotal) {
    this.rootView = rootView;
    this.ppContainer = ppContainer;
    this.ppCurrent = ppCurrent;
    this.ppFullscreen = ppFullscreen;
    this.ppLayoutBottom = ppLayoutBottom;
    this.ppLayoutError = ppLayoutError;
    this.ppLayoutTop = ppLayoutTop;
    this.ppLoading = ppLoading;
    this.ppPlayBottom = ppPlayBottom;
    this.ppProgress = ppProgress;
    this.ppShadeAll = ppShadeAll;
    this.ppStart = ppStart;
    this.ppSurfaceContainer = ppSurfaceContainer;
    this.ppThumb = ppThumb;
    this.ppTopBack = ppTopBack;
    this.ppTotal = ppTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the return value the root. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // No lookup is needed, because findChildViewById searches only below the root. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout ppContainer = (RelativeLayout) rootView;

      id = R.id.pp_current;
      // Each result is assigned to a typed local. A view with the right id but an unrelated class
      // therefore raises a ClassCastException rather than the missing-view exception.
      TextView ppCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ppCurrent == null) {
        break missingId;
      }

      id = R.id.pp_fullscreen;
      ImageView ppFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ppFullscreen == null) {
        break missingId;
      }

      id = R.id.pp_layout_bottom;
      LinearLayout ppLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutBottom == null) {
        break missingId;
      }

      id = R.id.pp_layout_error;
      FrameLayout ppLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutError == null) {
        break missingId;
      }

      id = R.id.pp_layout_top;
      ImageView ppLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (ppLayoutTop == null) {
        break missingId;
      }

      id = R.id.pp_loading;
      ProgressBar ppLoading = ViewBindings.findChildViewById(rootView, id);
      if (ppLoading == null) {
        break missingId;
      }

      id = R.id.pp_play_bottom;
      ImageView ppPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (ppPlayBottom == null) {
        break missingId;
      }

      id = R.id.pp_progress;
      SeekBar ppProgress = ViewBindings.findChildViewById(rootView, id);
      if (ppProgress == null) {
        break missingId;
      }

      id = R.id.pp_shade_all;
      View ppShadeAll = ViewBindings.findChildViewById(rootView, id);
      if (ppShadeAll == null) {
        break missingId;
      }

      id = R.id.pp_start;
      ImageView ppStart = ViewBindings.findChildViewById(rootView, id);
      if (ppStart == null) {
        break missingId;
      }

      id = R.id.pp_surface_container;
      FrameLayout ppSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ppSurfaceContainer == null) {
        break missingId;
      }

      // For example, if pp_thumb alone is missing, the surface container has already been found,
      // id is R.id.pp_thumb at the break, and pp_top_back and pp_total are never searched.
      id = R.id.pp_thumb;
      PPImageView ppThumb = ViewBindings.findChildViewById(rootView, id);
      if (ppThumb == null) {
        break missingId;
      }

      id = R.id.pp_top_back;
      ImageView ppTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ppTopBack == null) {
        break missingId;
      }

      id = R.id.pp_total;
      TextView ppTotal = ViewBindings.findChildViewById(rootView, id);
      if (ppTotal == null) {
        break missingId;
      }

      // rootView reaches the constructor twice, once as the root and once as ppContainer, so both
      // fields hold the same view.
      return new LayoutPreviewVideoBinding((RelativeLayout) rootView, ppContainer, ppCurrent,
          ppFullscreen, ppLayoutBottom, ppLayoutError, ppLayoutTop, ppLoading, ppPlayBottom,
          ppProgress, ppShadeAll, ppStart, ppSurfaceContainer, ppThumb, ppTopBack, ppTotal);
    }
    // getResourceName converts the id left by the first failed lookup into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
