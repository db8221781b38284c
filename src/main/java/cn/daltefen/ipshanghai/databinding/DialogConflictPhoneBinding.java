/*
 * Holds typed references into a dialog layout whose root is a CardView: an image view, two
 * AppCompatTextViews, a message TextView and a Space. bind resolves the five children in
 * declaration order and passes them to the private constructor. The constructor stores them as
 * closeButton, negativeButton, positiveButton, messageText and buttonSpace, although its
 * parameters carry other names. A missing child stops binding with NullPointerException, so no
 * partly filled instance is ever returned.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogConflictPhoneBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView negativeButton;

  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Space buttonSpace;

  /**
   * Parameter names differ from field names, and the mapping is by position. bind must pass
   * arguments in this exact order, or two views of the same type, such as the negative and
   * positive text views, would be swapped with no compile error.
   */
  private DialogConflictPhoneBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView mImgBtnClose, @NonNull AppCompatTextView mNegativeBtn,
      @NonNull AppCompatTextView mPositiveBtn, @NonNull TextView mTxtContext,
      @NonNull Space spaceButton) {
    this.rootView = rootView;
    this.closeButton = mImgBtnClose;
    this.negativeButton = mNegativeBtn;
    this.positiveButton = mPositiveBtn;
    this.messageText = mTxtContext;
    this.buttonSpace = spaceButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConflictPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater never adds the view itself. The only attach
    // happens through addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConflictPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConflictPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.C5;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.v6;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.A6;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.g7;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.G9;
      Space buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      return new DialogConflictPhoneBinding((CardView) rootView, closeButton, negativeButton,
          positiveButton, messageText, buttonSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
