/*
 * Wraps a layout from R.layout.Q3 whose FrameLayout root holds six views: a LinearLayout, a
 * ConstraintLayout, three ImageViews and an UploadStateMaskView. inflate produces the tree and
 * bind looks up each view by id in a fixed order. It then either hands the views to the private
 * constructor or throws, naming the first id it cannot find. The binding keeps no state beyond
 * these final references.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.publish.view.grouppicture.UploadStateMaskView;

public final class PublishItemGroupPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final LinearLayout addRoot;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  /**
   * A ConstraintLayout found under R.id.v0; it is separate from addRoot, which is a LinearLayout
   * under R.id.q.
   */
  @NonNull
  public final ConstraintLayout coverRoot;

  @NonNull
  public final UploadStateMaskView maskRoot;

  private PublishItemGroupPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView addImg,
      @NonNull LinearLayout addRoot, @NonNull ImageView close, @NonNull ImageView cover,
      @NonNull ConstraintLayout coverRoot, @NonNull UploadStateMaskView maskRoot) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.addRoot = addRoot;
    this.close = close;
    this.cover = cover;
    this.coverRoot = coverRoot;
    this.maskRoot = maskRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemGroupPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the FrameLayout root itself. If attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.Q3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishItemGroupPictureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Six checks run in declaration order. For example, if R.id.p and R.id.q resolve but R.id.f0
    // does not, id holds R.id.f0 at the break and cover, coverRoot and maskRoot are never looked
    // up.
    missingId: {
      id = R.id.p;
      ImageView addImg = ViewBindings.findChildViewById(rootView, id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.q;
      LinearLayout addRoot = ViewBindings.findChildViewById(rootView, id);
      if (addRoot == null) {
        break missingId;
      }

      id = R.id.f0;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.u0;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.v0;
      ConstraintLayout coverRoot = ViewBindings.findChildViewById(rootView, id);
      if (coverRoot == null) {
        break missingId;
      }

      id = R.id.f8;
      // The lookup result is typed by this variable. A view under R.id.f8 of another class would
      // therefore fail with a ClassCastException rather than the missing-id error.
      UploadStateMaskView maskRoot = ViewBindings.findChildViewById(rootView, id);
      if (maskRoot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new PublishItemGroupPictureBinding((FrameLayout) rootView, addImg, addRoot, close,
          cover, coverRoot, maskRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
