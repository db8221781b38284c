/*
 * Binds a toolbar layout whose root is a LinearLayout and exposes a top bar, back and share
 * images, a title and two plain views. Each inflate overload builds the view tree and hands it to
 * bind. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find. The toolbar field is the root itself rather than a child.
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

public final class LayoutLabelToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  /**
   * Same object as the root returned by getRoot, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final View statusView;

  @NonNull
  public final View topView;

  private LayoutLabelToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull LinearLayout llToolbar, @NonNull TextView tvTitle, @NonNull View vStatus,
      @NonNull View vTop) {
    this.root = rootView;
    this.topBar = clTopBar;
    this.backImage = ivBack;
    this.shareImage = ivShare;
    this.toolbar = llToolbar;
    this.title = tvTitle;
    this.statusView = vStatus;
    this.topView = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLabelToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout parameters. When attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the ID just tried. Because the lookups run in the
    // order shown, the message names the first missing view when several are absent.
    missingId: {
      id = R.id.d0;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.r2;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The toolbar needs no lookup because the root is cast to LinearLayout and reused. This cast
      // throws ClassCastException if the root is of another type.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.Ob;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.lc;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.nc;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new LayoutLabelToolbarBinding((LinearLayout) rootView, topBar, backImage, shareImage,
          toolbar, title, statusView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
