/*
 * Binds the fullscreen video control layout, which has the inline control's error overlay, back,
 * pause, play and loading views but no cover views or duration text, and uses a fullscreen bottom
 * bar binding. Inflating and binding both end in bind, which resolves the two included layouts
 * first, each through its own bind, and then the four remaining views. Any absent child stops the
 * sequence and is reported by resource name in a NullPointerException. Only after every lookup
 * succeeds is the root cast to ConstraintLayout and the binding built.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutVideoFullscreenControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same error overlay binding type as the inline controls, so changes to that layout affect both.
   */
  @NonNull
  public final LayoutVideoErrorControlBinding includedError;

  /**
   * This field holds a LayoutFullscreenVideoBottomBarBinding rather than the inline bottom bar
   * type, so code shared with the inline controls cannot assume one bottom bar class.
   */
  @NonNull
  public final LayoutFullscreenVideoBottomBarBinding includedVideoBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ProgressBar pbLoading;

  private LayoutVideoFullscreenControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVideoErrorControlBinding includedError,
      @NonNull LayoutFullscreenVideoBottomBarBinding includedVideoBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideoPause, @NonNull ImageView ivVideoPlay,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.includedError = includedError;
    this.includedVideoBottom = includedVideoBottom;
    this.ivBack = ivBack;
    this.ivVideoPause = ivVideoPause;
    this.ivVideoPlay = ivVideoPlay;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_fullscreen_control, parent, false);
    // Inflation itself never attaches, so the view is added to the parent once; a null parent with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFullscreenControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.included_error;
      View includedError = ViewBindings.findChildViewById(rootView, id);
      if (includedError == null) {
        break missingId;
      }
      // Built from the found included view; if that layout lacks its retry button, the exception
      // names iv_retry, not included_error.
      LayoutVideoErrorControlBinding binding_includedError = LayoutVideoErrorControlBinding.bind(includedError);

      id = R.id.included_video_bottom;
      View includedVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedVideoBottom == null) {
        break missingId;
      }
      LayoutFullscreenVideoBottomBarBinding binding_includedVideoBottom = LayoutFullscreenVideoBottomBarBinding.bind(includedVideoBottom);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video_pause;
      ImageView ivVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new LayoutVideoFullscreenControlBinding((ConstraintLayout) rootView,
          binding_includedError, binding_includedVideoBottom, ivBack, ivVideoPause, ivVideoPlay,
          pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
