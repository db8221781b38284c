/*
 * Binds a login form's views to final typed fields. These are phone and code edit texts with their
 * containers and clear images, a send-code text, a checkbox with its text and container, a header,
 * a login button and an account-password text. inflate creates the tree and always ends in bind,
 * which can also be used on an existing tree. bind checks thirteen ids in order and throws on the
 * first absent one, and otherwise every field is non-null. It uses the same ids and order as
 * LayoutBindPhoneNumerInputBinding, plus X6 between P6 and E7.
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

public final class LayoutCaptchaLoginInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnCleanCode;

  @NonNull
  public final AppCompatImageView btnCleanPhone;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkboxAgreePrivacyPolicy;

  @NonNull
  public final AppCompatEditText mLoginCode;

  @NonNull
  public final LinearLayout loginCodeContainer;

  @NonNull
  public final AppCompatEditText mLoginPhone;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView loginPhoneInputHeader;

  @NonNull
  public final AppCompatTextView textAgreePrivacyPolicy;

  @NonNull
  public final AppCompatTextView txtAccountPasswordLogin;

  @NonNull
  public final LinearLayout txtPrivacyPolicyContainer;

  @NonNull
  public final AppCompatTextView txtSendCode;

  /**
   * Private, so bind is the only way to get an instance and every argument here has passed a null
   * check; loginCode and loginPhone land in mLoginCode and mLoginPhone.
   */
  private LayoutCaptchaLoginInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCleanCode, @NonNull AppCompatImageView btnCleanPhone,
      @NonNull Button btnLogin, @NonNull CheckBox checkboxAgreePrivacyPolicy,
      @NonNull AppCompatEditText loginCode, @NonNull LinearLayout loginCodeContainer,
      @NonNull AppCompatEditText loginPhone, @NonNull LinearLayout loginPhoneContainer,
      @NonNull AppCompatTextView loginPhoneInputHeader,
      @NonNull AppCompatTextView textAgreePrivacyPolicy,
      @NonNull AppCompatTextView txtAccountPasswordLogin,
      @NonNull LinearLayout txtPrivacyPolicyContainer, @NonNull AppCompatTextView txtSendCode) {
    this.root = rootView;
    this.btnCleanCode = btnCleanCode;
    this.btnCleanPhone = btnCleanPhone;
    this.btnLogin = btnLogin;
    this.checkboxAgreePrivacyPolicy = checkboxAgreePrivacyPolicy;
    this.mLoginCode = loginCode;
    this.loginCodeContainer = loginCodeContainer;
    this.mLoginPhone = loginPhone;
    this.loginPhoneContainer = loginPhoneContainer;
    this.loginPhoneInputHeader = loginPhoneInputHeader;
    this.textAgreePrivacyPolicy = textAgreePrivacyPolicy;
    this.txtAccountPasswordLogin = txtAccountPasswordLogin;
    this.txtPrivacyPolicyContainer = txtPrivacyPolicyContainer;
    this.txtSendCode = txtSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, leaving attachment to the single addView call
    // below; parent is still used for the root's layout parameters.
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptchaLoginInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this fixed order; when several are absent, the first in sequence is the
      // one named in the exception.
      id = R.id.A4;
      AppCompatImageView btnCleanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanCode == null) {
        break missingId;
      }

      id = R.id.C4;
      AppCompatImageView btnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanPhone == null) {
        break missingId;
      }

      id = R.id.Q4;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.e5;
      CheckBox checkboxAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.j6;
      AppCompatEditText loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
        break missingId;
      }

      id = R.id.k6;
      LinearLayout loginCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeContainer == null) {
        break missingId;
      }

      id = R.id.p6;
      AppCompatEditText loginPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginPhone == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout loginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.r6;
      AppCompatTextView loginPhoneInputHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInputHeader == null) {
        break missingId;
      }

      id = R.id.P6;
      AppCompatTextView textAgreePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textAgreePrivacyPolicy == null) {
        break missingId;
      }

      // This X6 lookup is the only one not shared with LayoutBindPhoneNumerInputBinding; if a
      // layout lacks just this view, binding fails here with X6's name.
      id = R.id.X6;
      AppCompatTextView txtAccountPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountPasswordLogin == null) {
        break missingId;
      }

      id = R.id.E7;
      LinearLayout txtPrivacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.G7;
      AppCompatTextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all thirteen lookups succeed, so an absent
      // view is reported before a wrong root type causes ClassCastException.
      return new LayoutCaptchaLoginInputBinding((ConstraintLayout) rootView, btnCleanCode,
          btnCleanPhone, btnLogin, checkboxAgreePrivacyPolicy, loginCode, loginCodeContainer,
          loginPhone, loginPhoneContainer, loginPhoneInputHeader, textAgreePrivacyPolicy,
          txtAccountPasswordLogin, txtPrivacyPolicyContainer, txtSendCode);
    }
    // Example: with E7 and G7 both absent, the break happens at E7, id keeps that value and only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than a resource exception, so code recovering from an
    // incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
