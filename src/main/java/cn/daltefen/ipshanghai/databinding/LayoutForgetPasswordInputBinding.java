/*
 * Binds the phone and code input form under a ConstraintLayout root. It exposes two edit fields
 * with their containers, two clear buttons, a send-code text, a phone header and a submit button.
 * bind looks up the nine children in a fixed order and throws a NullPointerException with the
 * first missing id's resource name, so a returned binding holds no null view. inflate builds the
 * tree and optionally adds it to a parent before binding.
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

public final class LayoutForgetPasswordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cleanCodeButton;

  @NonNull
  public final AppCompatImageView cleanPhoneButton;

  @NonNull
  public final Button loginButton;

  /**
   * The code edit field. Its field name matches its id mLoginCode, while its constructor parameter
   * is named loginCodeInput.
   */
  @NonNull
  public final AppCompatEditText mLoginCode;

  @NonNull
  public final LinearLayout loginCodeContainer;

  /**
   * The phone edit field, under id mLoginPhone. It is paired with loginPhoneContainer and cleared
   * through cleanPhoneButton in whatever code wires them.
   */
  @NonNull
  public final AppCompatEditText mLoginPhone;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView loginPhoneHeader;

  @NonNull
  public final AppCompatTextView sendCodeText;

  /**
   * Arguments must come in the same order bind passes them. Swapping the two AppCompatEditText or
   * the two LinearLayout parameters would compile and silently bind the wrong views.
   */
  private LayoutForgetPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cleanCodeButton, @NonNull AppCompatImageView cleanPhoneButton,
      @NonNull Button loginButton, @NonNull AppCompatEditText loginCodeInput,
      @NonNull LinearLayout loginCodeContainer, @NonNull AppCompatEditText loginPhoneInput,
      @NonNull LinearLayout loginPhoneContainer, @NonNull AppCompatTextView loginPhoneHeader,
      @NonNull AppCompatTextView sendCodeText) {
    this.rootView = rootView;
    this.cleanCodeButton = cleanCodeButton;
    this.cleanPhoneButton = cleanPhoneButton;
    this.loginButton = loginButton;
    this.mLoginCode = loginCodeInput;
    this.loginCodeContainer = loginCodeContainer;
    this.mLoginPhone = loginPhoneInput;
    this.loginPhoneContainer = loginPhoneContainer;
    this.loginPhoneHeader = loginPhoneHeader;
    this.sendCodeText = sendCodeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so only LayoutParams come from the parent; when attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_forget_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgetPasswordInputBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups run from mBtnCleanCode through mTxtSendCode, and the first one not found ends the
      // search.
      id = R.id.mBtnCleanCode;
      AppCompatImageView cleanCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanCodeButton == null) {
        break missingId;
      }

      id = R.id.mBtnCleanPhone;
      AppCompatImageView cleanPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (cleanPhoneButton == null) {
        break missingId;
      }

      id = R.id.mBtnLogin;
      // Typed as android.widget.Button, not an AppCompat widget, so the view under mBtnLogin must
      // be a Button or a subclass of it.
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The edit fields and their containers are separate lookups. Each container id must exist on
      // its own, not just the field inside it.
      id = R.id.mLoginCode;
      AppCompatEditText loginCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeInput == null) {
        break missingId;
      }

      id = R.id.mLoginCodeContainer;
      LinearLayout loginCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginCodeContainer == null) {
        break missingId;
      }

      id = R.id.mLoginPhone;
      AppCompatEditText loginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneInput == null) {
        break missingId;
      }

      id = R.id.mLoginPhoneContainer;
      LinearLayout loginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.mLoginPhoneInputHeader;
      AppCompatTextView loginPhoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneHeader == null) {
        break missingId;
      }

      id = R.id.mTxtSendCode;
      AppCompatTextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new LayoutForgetPasswordInputBinding((ConstraintLayout) rootView, cleanCodeButton,
          cleanPhoneButton, loginButton, loginCodeInput, loginCodeContainer, loginPhoneInput,
          loginPhoneContainer, loginPhoneHeader, sendCodeText);
    }
    // For example, if every view up to mLoginPhoneContainer is found but mLoginPhoneInputHeader is
    // not, id holds that id and the message ends with id/mLoginPhoneInputHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
