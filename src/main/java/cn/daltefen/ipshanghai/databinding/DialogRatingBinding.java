/*
 * Binds the views of the dialog_rating layout: a ConstraintLayout root holding a card container, a
 * close icon, two text buttons and a spacer. inflate builds the layout and hands its root to bind.
 * bind resolves all five children before the holder is constructed, so a returned binding never
 * lacks one of its views.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatTextView mNegativeBtn;

  @NonNull
  public final AppCompatTextView mPositiveBtn;

  @NonNull
  public final Space spaceButton;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clContainer,
      @NonNull ImageView ivClose, @NonNull AppCompatTextView mNegativeBtn,
      @NonNull AppCompatTextView mPositiveBtn, @NonNull Space spaceButton) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.mNegativeBtn = mNegativeBtn;
    this.mPositiveBtn = mPositiveBtn;
    this.spaceButton = spaceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind gets this layout's root. The later
    // addView does the attaching, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // The five lookups run in a fixed order: container, close icon, negative button, positive
    // button, spacer. The first null stops the chain, and the later children are not searched.
    missingId: {
      id = R.id.clContainer;
      CardView clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mNegativeBtn;
      AppCompatTextView mNegativeBtn = ViewBindings.findChildViewById(rootView, id);
      if (mNegativeBtn == null) {
        break missingId;
      }

      id = R.id.mPositiveBtn;
      AppCompatTextView mPositiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (mPositiveBtn == null) {
        break missingId;
      }

      id = R.id.spaceButton;
      Space spaceButton = ViewBindings.findChildViewById(rootView, id);
      if (spaceButton == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogRatingBinding((ConstraintLayout) rootView, clContainer, ivClose,
          mNegativeBtn, mPositiveBtn, spaceButton);
    }
    // id still holds the last assigned value. For example, it is R.id.mPositiveBtn when
    // clContainer, ivClose and mNegativeBtn exist but the positive button does not.
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
