/*
 * Gives typed access to a toolbar layout rooted in a LinearLayout, holding a ConstraintLayout top
 * bar with back, collect and share images, a title text and two plain views. bind resolves seven
 * children by id plus the root itself, and builds the binding only when every lookup succeeds. The
 * inflate overloads supply the root view and delegate to bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutAudioCollectionToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this is a child found by id R.id.d0, so it is a separate view inside the
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vStatus;

  @NonNull
  public final View vTop;

  private LayoutAudioCollectionToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull LinearLayout llToolbar, @NonNull TextView tvTitle,
      @NonNull View vStatus, @NonNull View vTop) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llToolbar = llToolbar;
    this.tvTitle = tvTitle;
    this.vStatus = vStatus;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can still supply layout params. addView attaches it only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.d0;
      // The result must be a ConstraintLayout, since the generic lookup is cast on assignment;
      // another view type under this id throws ClassCastException.
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root doubles as llToolbar. This cast sits after the four image and bar lookups, so a
      // missing one of those is reported before a root of the wrong type.
      LinearLayout llToolbar = (LinearLayout) rootView;

      id = R.id.Ob;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lc;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.nc;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new LayoutAudioCollectionToolbarBinding((LinearLayout) rootView, clTopBar, ivBack,
          ivCollect, ivShare, llToolbar, tvTitle, vStatus, vTop);
    }
    // For example, if all views but vStatus exist, id is R.id.lc at this point and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAudioCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
