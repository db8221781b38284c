/*
 * Wraps the inflated video control layout and gives typed references to its views, including two
 * nested bindings for the error overlay and the bottom bar. Callers either use an inflate overload
 * or pass an existing root to bind, and both paths end in bind. bind looks up every required child
 * by ID in a fixed order and builds the binding only once all of them are found. The first absent
 * child stops the lookups and becomes a NullPointerException naming that ID's resource name, so a
 * layout that drops or renames one of these views fails at bind time instead of at first use.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutVideoControlBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed root to
   * ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCover;

  /**
   * Built by calling the nested binding's own bind on the view found under included_error, so that
   * layout's required children are checked at the same moment.
   */
  @NonNull
  public final LayoutVideoErrorControlBinding includedError;

  @NonNull
  public final LayoutVideoBottomBarBinding includedVideoBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoPause;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvVideoDuration;

  private LayoutVideoControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCover, @NonNull LayoutVideoErrorControlBinding includedError,
      @NonNull LayoutVideoBottomBarBinding includedVideoBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivVideoPause,
      @NonNull ImageView ivVideoPlay, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.flCover = flCover;
    this.includedError = includedError;
    this.includedVideoBottom = includedVideoBottom;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivVideoPause = ivVideoPause;
    this.ivVideoPlay = ivVideoPlay;
    this.pbLoading = pbLoading;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated view stays detached and the caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own, so the call returns the inflated view rather than the
    // parent, which is what bind needs; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    // Each step assigns id before its lookup, so after a break id holds exactly the ID that
    // failed; for example, if only iv_cover is absent, the five earlier lookups succeed and the
    // error names iv_cover.
    missingId: {
      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.included_error;
      View includedError = ViewBindings.findChildViewById(rootView, id);
      if (includedError == null) {
        break missingId;
      }
      // The nested binding is built right after its container is found, before later siblings are
      // checked, and any exception it throws propagates unchanged.
      LayoutVideoErrorControlBinding binding_includedError = LayoutVideoErrorControlBinding.bind(includedError);

      id = R.id.included_video_bottom;
      View includedVideoBottom = ViewBindings.findChildViewById(rootView, id);
      if (includedVideoBottom == null) {
        break missingId;
      }
      LayoutVideoBottomBarBinding binding_includedVideoBottom = LayoutVideoBottomBarBinding.bind(includedVideoBottom);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutVideoControlBinding((ConstraintLayout) rootView, flCover,
          binding_includedError, binding_includedVideoBottom, ivBack, ivCover, ivVideoPause,
          ivVideoPlay, pbLoading, tvVideoDuration);
    }
    // Turns the numeric ID into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
