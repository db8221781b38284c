/*
 * Binds layout R.layout.c3 into a single object of typed fields. Its ConstraintLayout root holds a
 * clear icon, a reset button, a code input, a phone container and four text views. Callers either
 * inflate the layout, which creates the tree and then calls bind, or pass an existing tree
 * straight to bind. bind looks up the eight children in a fixed order and stops at the first one
 * it cannot find, throwing an exception that names it. As a result, every field of a returned
 * binding is non-null. An instance holds only the views it was built with.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutResetAccountConfirmInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cleanPhoneIcon;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final AppCompatEditText loginCodeInput;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView retrievePasswordVerHeader;

  @NonNull
  public final AppCompatTextView sendCodeText;

  @NonNull
  public final AppCompatTextView tip1Text;

  @NonNull
  public final AppCompatTextView tip2Text;

  /**
   * Private, so instances come only from bind, once all eight views have been found. The parameter
   * order follows the lookup order there.
   */
  private LayoutResetAccountConfirmInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mBtnCleanPhone, @NonNull Button mBtnReset,
      @NonNull AppCompatEditText mLoginCode, @NonNull LinearLayout mLoginPhoneContainer,
      @NonNull AppCompatTextView mRetrievePasswordVerHeader, @NonNull AppCompatTextView mTxtSendCode,
      @NonNull AppCompatTextView mTxtTip1, @NonNull AppCompatTextView mTxtTip2) {
    this.rootView = rootView;
    this.cleanPhoneIcon = mBtnCleanPhone;
    this.resetButton = mBtnReset;
    this.loginCodeInput = mLoginCode;
    this.loginPhoneContainer = mLoginPhoneContainer;
    this.retrievePasswordVerHeader = mRetrievePasswordVerHeader;
    this.sendCodeText = mTxtSendCode;
    this.tip1Text = mTxtTip1;
    this.tip2Text = mTxtTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attachment is handled by the next step, so the
    // inflater itself never attaches.
    View root = inflater.inflate(R.layout.c3, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup a single exit. Any null breaks out to the error path
    // below, and only a full pass reaches the return.
    missingId: {
      // Each step stores the ID in id before the lookup. This is what lets the error path report
      // which view was missing.
      id = R.id.C4;
      AppCompatImageView mBtnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (mBtnCleanPhone == null) {
        break missingId;
      }

      id = R.id.Y4;
      Button mBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (mBtnReset == null) {
        break missingId;
      }

      id = R.id.j6;
      AppCompatEditText mLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (mLoginCode == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout mLoginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLoginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.D6;
      AppCompatTextView mRetrievePasswordVerHeader = ViewBindings.findChildViewById(rootView, id);
      if (mRetrievePasswordVerHeader == null) {
        break missingId;
      }

      id = R.id.G7;
      AppCompatTextView mTxtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (mTxtSendCode == null) {
        break missingId;
      }

      id = R.id.L7;
      AppCompatTextView mTxtTip1 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTip1 == null) {
        break missingId;
      }

      id = R.id.M7;
      AppCompatTextView mTxtTip2 = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTip2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups. A root of another type
      // therefore passes every check and then fails with ClassCastException.
      return new LayoutResetAccountConfirmInputBinding((ConstraintLayout) rootView, mBtnCleanPhone,
          mBtnReset, mLoginCode, mLoginPhoneContainer, mRetrievePasswordVerHeader, mTxtSendCode,
          mTxtTip1, mTxtTip2);
    }
    // If C4 and Y4 are found but j6 is not, id still holds R.id.j6 and the message names that
    // resource. The views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutResetAccountConfirmInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
