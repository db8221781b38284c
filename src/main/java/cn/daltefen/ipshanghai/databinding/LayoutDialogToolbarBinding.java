/*
 * Binds the dialog toolbar layout: a title text, left and right text buttons, and the root
 * ConstraintLayout, which also serves as contentLayout. bind looks up the three text views in
 * order, and a missing one stops the lookups and throws a NullPointerException with that id's
 * resource name. Only after all three are found is the root cast and the binding built.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutDialogToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  /**
   * Typed as AppCompatTextView despite the field name, so text and click methods are available but
   * image methods are not.
   */
  @NonNull
  public final AppCompatTextView ivToolbarBack;

  @NonNull
  public final AppCompatTextView ivToolbarRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The parameter names differ from the fields: titleText goes to tvToolbarTitle, leftButton to
   * ivToolbarBack, rightButton to ivToolbarRight.
   */
  private LayoutDialogToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView leftButton,
      @NonNull AppCompatTextView rightButton, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.tvToolbarTitle = titleText;
    this.ivToolbarBack = leftButton;
    this.ivToolbarRight = rightButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the parent only shapes LayoutParams; the root is added below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogToolbarBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    missingId: {
      // Checked in order: mActionBarTitle, mTxtBtnLeft, then mTxtBtnRight.
      id = R.id.mActionBarTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mTxtBtnLeft;
      AppCompatTextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.mTxtBtnRight;
      AppCompatTextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // The root layout itself is the content container.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // contentLayout and rootView refer to the same object.
      return new LayoutDialogToolbarBinding((ConstraintLayout) rootView, titleText, leftButton,
          rightButton, contentLayout);
    }
    // Reached only by a break, so id names the first text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
