/*
 * Gives typed access to an action bar layout rooted in a ConstraintLayout, with a title, left and
 * right image buttons and a status bar view. Both inflate overloads funnel into bind, which checks
 * each required child by id before the private constructor is called, so a built binding holds no
 * null view.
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

public final class LayoutActionBarSingleButtonImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final ImageView imgBtnLeft;

  @NonNull
  public final ImageView imgBtnRight;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final ConstraintLayout toolBarContent;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private LayoutActionBarSingleButtonImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull ImageView imgBtnLeft,
      @NonNull ImageView imgBtnRight, @NonNull View statusBarView,
      @NonNull ConstraintLayout toolBarContent) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.imgBtnLeft = imgBtnLeft;
    this.imgBtnRight = imgBtnRight;
    this.statusBarView = statusBarView;
    this.toolBarContent = toolBarContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // R.layout.i2 is inflated without attaching, so layout params still come from parent. addView
    // then attaches it only on request, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.i2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.r4;
      // The generic lookup is assigned to TextView, so a view with this id of another type throws
      // ClassCastException rather than breaking out of the block.
      TextView actionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.D5;
      ImageView imgBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnLeft == null) {
        break missingId;
      }

      id = R.id.E5;
      ImageView imgBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnRight == null) {
        break missingId;
      }

      id = R.id.N9;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, so a missing child is reported before
      // a root of the wrong type causes ClassCastException.
      ConstraintLayout toolBarContent = (ConstraintLayout) rootView;

      return new LayoutActionBarSingleButtonImgBinding((ConstraintLayout) rootView, actionBarTitle,
          imgBtnLeft, imgBtnRight, statusBarView, toolBarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutActionBarSingleButtonImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
