/*
 * Gives typed access to the views of an inflated toolbar layout whose root is a ConstraintLayout.
 * Both inflate overloads end in bind, which can also be called on an existing root view. bind
 * resolves each child by id and builds an instance only when all of them are found, so no field of
 * a built binding is null.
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

public final class LayoutActDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final View vTop;

  private LayoutActDetailToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopBar, @NonNull ImageView ivBack, @NonNull ImageView ivShare,
      @NonNull TextView tvToolbarTitle, @NonNull View vTop) {
    this.rootView = rootView;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params for the root.
    // Attaching is done separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.h2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActDetailToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // The root doubles as clTopBar, so a root of another type fails here with ClassCastException
      // before any id is checked.
      ConstraintLayout clTopBar = (ConstraintLayout) rootView;

      id = R.id.r2;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.nc;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new LayoutActDetailToolbarBinding((ConstraintLayout) rootView, clTopBar, ivBack, ivShare,
          tvToolbarTitle, vTop);
    }
    // id still holds the id that failed. For example, when ivBack is found but ivShare is not, the
    // message carries the resource name of R.id.T2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutActDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
