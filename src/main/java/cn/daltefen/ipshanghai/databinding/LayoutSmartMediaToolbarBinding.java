/*
 * Binds toolbar layout R.layout.e3 into one object of typed fields. Its ConstraintLayout root
 * holds back, close and share images, a title text and a top view. inflate creates the tree and
 * passes it to bind, which fetches each child by ID in a fixed order and throws at the first one
 * absent. The root is exposed both through getRoot and through topBar, which refer to the same
 * ConstraintLayout.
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

public final class LayoutSmartMediaToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final View topView;

  /**
   * bind passes the same object as rootView and clTopBar, so changes made through topBar show up
   * on getRoot as well.
   */
  private LayoutSmartMediaToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull TextView tvToolbarTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.topBar = clTopBar;
    this.backImage = ivBack;
    this.closeImage = ivClose;
    this.shareImage = ivShare;
    this.toolbarTitleText = tvToolbarTitle;
    this.topView = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartMediaToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The next step does any attaching.
    View root = inflater.inflate(R.layout.e3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartMediaToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;
      id = R.id.r2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.Pb;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // vTop is looked up last. If both ivBack and vTop are absent, only r2 is named in the error.
      id = R.id.nc;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new LayoutSmartMediaToolbarBinding((ConstraintLayout) rootView, clTopBar, ivBack,
          ivClose, ivShare, tvToolbarTitle, vTop);
    }
    // id holds the ID of the failed lookup. Its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSmartMediaToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
