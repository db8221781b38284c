/*
 * Binds R.layout.l0, rooted at a ConstraintLayout, to a title and a notice text view. bind checks
 * i5, then w7, and throws with the name of the first one missing. Each field is set once, in the
 * private constructor.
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

public final class DialogLayoutNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final AppCompatTextView txtNotice;

  /**
   * The parameters are named mDialogTitle and mTxtNotice but are stored as dialogTitle and
   * txtNotice; callers see only the stored names.
   */
  private DialogLayoutNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView mDialogTitle, @NonNull AppCompatTextView mTxtNotice) {
    this.rootView = rootView;
    this.dialogTitle = mDialogTitle;
    this.txtNotice = mTxtNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; addView attaches it only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.l0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because i5 is checked first, a layout lacking both ids reports i5.
      id = R.id.i5;
      AppCompatTextView mDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (mDialogTitle == null) {
        break missingId;
      }

      id = R.id.w7;
      AppCompatTextView mTxtNotice = ViewBindings.findChildViewById(rootView, id);
      if (mTxtNotice == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new DialogLayoutNoticeBinding((ConstraintLayout) rootView, mDialogTitle, mTxtNotice);
    }
    // If i5 resolves and w7 does not, id is R.id.w7 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
