/*
 * Binds the column toolbar layout, whose LinearLayout root contains a top bar, back and share
 * icons, a title and two plain views, into a holder of typed fields. Both inflate methods end in
 * bind, which finds six children by id in a fixed order, throws naming the first absent one, and
 * otherwise returns a holder whose fields are all set.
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

public final class LayoutColumnToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Same object as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView title;

  /**
   * Typed only as View, so callers get no widget-specific methods from it; bind checks only that a
   * view exists under vStatus.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final View topView;

  private LayoutColumnToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView backIcon, @NonNull ImageView shareIcon,
      @NonNull LinearLayout toolbar, @NonNull TextView title, @NonNull View statusBar,
      @NonNull View topView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.title = title;
    this.statusBar = statusBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps parent-derived layout params while letting
    // attachToParent decide attachment; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_column_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutColumnToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clTopBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      // The toolbar needs no lookup because it is the root; if the root is not a LinearLayout this
      // cast throws ClassCastException, after the first three children were already found.
      LinearLayout toolbar = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vStatus;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.vTop;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new LayoutColumnToolbarBinding((LinearLayout) rootView, topBar, backIcon, shareIcon,
          toolbar, title, statusBar, topView);
    }
    // For example, with clTopBar, ivBack and ivShare present but tvTitle absent, id holds
    // R.id.tvTitle here and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
