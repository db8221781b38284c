/*
 * Binds the password-login input layout to typed view references. inflate builds the view tree
 * from R.layout.layout_password_login_input, and bind looks up twelve child views by id and stores
 * them with the root in one object of final fields. Both inflate overloads end in bind, so any
 * instance comes from a tree in which every required child was found. A missing child makes bind
 * throw instead of returning a partial binding. Callers read the public fields and place getRoot()
 * on screen.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

public final class LayoutPasswordLoginInputBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot(). bind casts the given view to
   * ConstraintLayout, so the root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClean;

  @NonNull
  public final AppCompatImageView btnCleanPhone;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxAgreePrivacyPolicy;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from the view with id login_account. The field carries an m prefix that the matching
   * constructor parameter and id do not.
   */
  @NonNull
  public final AppCompatEditText mLoginAccount;

  /**
   * Filled from login_password, the same way as mLoginAccount.
   */
  @NonNull
  public final AppCompatEditText mLoginPassword;

  @NonNull
  public final LinearLayout loginPasswordContainer;

  @NonNull
  public final AppCompatTextView loginPasswordInputHeader;

  @NonNull
  public final AppCompatTextView textAgreePrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  @NonNull
  public final AppCompatTextView txtPhoneCodeLogin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutPasswordLoginInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClean, @NonNull AppCompatImageView btnCleanPhone,
      @NonNull Button btnLogin, @NonNull CheckBox checkboxAgreePrivacyPolicy,
      @NonNull LinearLayout linearLayout, @NonNull AppCompatEditText loginAccount,
      @NonNull AppCompatEditText loginPassword, @NonNull LinearLayout loginPasswordContainer,
      @NonNull AppCompatTextView loginPasswordInputHeader,
      @NonNull AppCompatTextView textAgreePrivacyPolicy,
      @NonNull AppCompatTextView txtForgotPassword, @NonNull AppCompatTextView txtPhoneCodeLogin) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnCleanPhone = btnCleanPhone;
    this.btnLogin = btnLogin;
    this.checkboxAgreePrivacyPolicy = checkboxAgreePrivacyPolicy;
    this.linearLayout = linearLayout;
    this.mLoginAccount = loginAccount;
    this.mLoginPassword = loginPassword;
    this.loginPasswordContainer = loginPasswordContainer;
    this.loginPasswordInputHeader = loginPasswordInputHeader;
    this.textAgreePrivacyPolicy = textAgreePrivacyPolicy;
    this.txtForgotPassword = txtForgotPassword;
    this.txtPhoneCodeLogin = txtPhoneCodeLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it. Passing false makes
    // inflate return the layout root rather than the parent, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_password_login_input, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordLoginInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, each storing its id before the null check. For example, with
    // btn_clean present and btn_clean_phone absent, the break happens with id equal to
    // R.id.btn_clean_phone, and the ten later views are never searched.
    missingId: {
      id = R.id.btn_clean;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // child matches.
      AppCompatImageView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btn_clean_phone;
      AppCompatImageView btnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanPhone == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkboxAgreePrivacyPolicy;
      CheckBox checkboxAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.login_account;
      AppCompatEditText loginAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginAccount == null) {
        break missingId;
      }

      id = R.id.login_password;
      AppCompatEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_container;
      LinearLayout loginPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordContainer == null) {
        break missingId;
      }

      id = R.id.login_password_input_header;
      AppCompatTextView loginPasswordInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputHeader == null) {
        break missingId;
      }

      id = R.id.textAgreePrivacyPolicy;
      AppCompatTextView textAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_forgot_password;
      AppCompatTextView txtForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      id = R.id.txt_phone_code_login;
      AppCompatTextView txtPhoneCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneCodeLogin == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new LayoutPasswordLoginInputBinding((ConstraintLayout) rootView, btnClean,
          btnCleanPhone, btnLogin, checkboxAgreePrivacyPolicy, linearLayout, loginAccount,
          loginPassword, loginPasswordContainer, loginPasswordInputHeader, textAgreePrivacyPolicy,
          txtForgotPassword, txtPhoneCodeLogin);
    }
    // getResourceName turns the int id into its full package:id/entry name, ending in
    // id/btn_clean_phone for the example above, so the message shows a readable name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
