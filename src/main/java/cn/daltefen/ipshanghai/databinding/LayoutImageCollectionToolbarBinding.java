/*
 * Binds the image collection toolbar, with back, collect and share buttons, a title and a top
 * view, to typed fields. bind casts the root first and then finds the five children in order,
 * throwing a NullPointerException naming the first missing ID. The root stands in for the top bar
 * because findChildViewById never matches the root itself, so topBar and rootView hold the same
 * object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutImageCollectionToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final View top;

  /**
   * Private and called only from bind after every lookup succeeds, so no stored reference is ever
   * null.
   */
  private LayoutImageCollectionToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull TextView tvTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.topBar = clTopBar;
    this.back = ivBack;
    this.collect = ivCollect;
    this.share = ivShare;
    this.title = tvTitle;
    this.top = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back rather than the parent; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_image_collection_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageCollectionToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this block means a child is missing; the throw after it reports the ID last
    // assigned.
    missingId: {
      // The root view itself is the top bar
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;

      // The root cast runs before any lookup, so a root that isn't a ConstraintLayout throws
      // ClassCastException before any missing-ID check.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new LayoutImageCollectionToolbarBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          ivCollect, ivShare, tvTitle, vTop);
    }
    // Turns the failed ID into its resource name; a missing iv_share, for example, gives a message
    // ending in id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
