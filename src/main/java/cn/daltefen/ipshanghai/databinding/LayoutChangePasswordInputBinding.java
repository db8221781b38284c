/*
 * Binds the views of the change-password input layout, whose root must be a ConstraintLayout, into
 * one holder of typed references. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up six required children by id and throws if any is absent, so a holder, once built, has every
 * field set and never changes them.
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

public final class LayoutChangePasswordInputBinding implements ViewBinding {
  /**
   * Held apart from the public fields so getRoot can return it with its concrete ConstraintLayout
   * type, which the cast in bind fixes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCleanPassword;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final AppCompatEditText mLoginPassword;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView retrievePasswordVerHeader;

  @NonNull
  public final AppCompatTextView txtSkip;

  private LayoutChangePasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCleanPassword, @NonNull Button btnSure,
      @NonNull AppCompatEditText loginPassword, @NonNull LinearLayout loginPhoneContainer,
      @NonNull AppCompatTextView retrievePasswordVerHeader, @NonNull AppCompatTextView txtSkip) {
    this.rootView = rootView;
    this.btnCleanPassword = btnCleanPassword;
    this.btnSure = btnSure;
    this.mLoginPassword = loginPassword;
    this.loginPhoneContainer = loginPhoneContainer;
    this.retrievePasswordVerHeader = retrievePasswordVerHeader;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for that
    // parent without attaching; attaching is done by hand next, so attachToParent true with a null
    // parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_change_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePasswordInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first gap, so when both mBtnSure and mTxtSkip
    // are absent only mBtnSure is named in the error.
    missingId: {
      id = R.id.mBtnCleanPassword;
      AppCompatImageView btnCleanPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanPassword == null) {
        break missingId;
      }

      id = R.id.mBtnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.mLoginPassword;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.mLoginPhoneContainer;
      LinearLayout loginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.mRetrievePasswordVerHeader;
      AppCompatTextView retrievePasswordVerHeader = ViewBindings.findChildViewById(rootView, id);
      if (retrievePasswordVerHeader == null) {
        break missingId;
      }

      id = R.id.mTxtSkip;
      AppCompatTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // Casting the root is the last step; a root of any other type fails here with a
      // ClassCastException even though every child was found.
      return new LayoutChangePasswordInputBinding((ConstraintLayout) rootView, btnCleanPassword,
          btnSure, loginPassword, loginPhoneContainer, retrievePasswordVerHeader, txtSkip);
    }
    // getResourceName gives the full package:type/entry name of the id left by the break, so the
    // message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
