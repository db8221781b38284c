/*
 * Exposes the views of a form layout as final typed fields. These are two edit texts with their
 * containers and clear images, a send-code text, a checkbox with its text and container, a header
 * and a login button. inflate builds the view tree and passes its root to bind, and bind can also
 * be used on an existing tree. bind checks twelve ids in order, stops at the first that cannot be
 * found and throws with its resource name. Otherwise it constructs the binding with every view
 * present.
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

public final class LayoutBindPhoneNumerInputBinding implements ViewBinding {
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
  public final LinearLayout txtPrivacyPolicyContainer;

  @NonNull
  public final AppCompatTextView txtSendCode;

  /**
   * Parameters loginCode and loginPhone are stored in fields named mLoginCode and mLoginPhone, so
   * callers must use the m-prefixed names.
   */
  private LayoutBindPhoneNumerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCleanCode, @NonNull AppCompatImageView btnCleanPhone,
      @NonNull Button btnLogin, @NonNull CheckBox checkboxAgreePrivacyPolicy,
      @NonNull AppCompatEditText loginCode, @NonNull LinearLayout loginCodeContainer,
      @NonNull AppCompatEditText loginPhone, @NonNull LinearLayout loginPhoneContainer,
      @NonNull AppCompatTextView loginPhoneInputHeader,
      @NonNull AppCompatTextView textAgreePrivacyPolicy,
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
    this.txtPrivacyPolicyContainer = txtPrivacyPolicyContainer;
    this.txtSendCode = txtSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBindPhoneNumerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBindPhoneNumerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps inflate from attaching, so the single explicit addView below
    // is the only attachment; parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.r2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBindPhoneNumerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // The twelve lookups run in this fixed sequence; if several ids are absent, the earliest
      // one, starting with A4, is the one reported.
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

      // Ids such as C4, j6, q6 and G7 also appear in LayoutAuthenticationInputBinding; each
      // binding only searches under its own rootView, so sharing ids across layouts does not mix
      // their views.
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

      // The ConstraintLayout cast comes last, after all twelve views were found; a root of another
      // type throws ClassCastException here rather than the absent-view exception.
      return new LayoutBindPhoneNumerInputBinding((ConstraintLayout) rootView, btnCleanCode,
          btnCleanPhone, btnLogin, checkboxAgreePrivacyPolicy, loginCode, loginCodeContainer,
          loginPhone, loginPhoneContainer, loginPhoneInputHeader, textAgreePrivacyPolicy,
          txtPrivacyPolicyContainer, txtSendCode);
    }
    // Reached only via break, with id left at the failing lookup, for example R.id.r6 when only
    // the header is absent; getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so a caller that wants
    // to handle a layout lacking one of these views has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
