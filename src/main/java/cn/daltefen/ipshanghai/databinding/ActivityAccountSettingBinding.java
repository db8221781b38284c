/*
 * Binds the account-settings layout to typed view fields: an action bar, five action buttons, a
 * container and two phone-number texts. inflate produces the view tree and hands its root to bind.
 * bind checks each required child in turn and returns a complete binding only when all of them are
 * present. Otherwise it throws an exception that carries the resource name of the first missing
 * id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ActivityAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final AppCompatTextView btnCloseAccount;

  @NonNull
  public final AppCompatTextView btnEditAccountInfo;

  @NonNull
  public final AppCompatTextView btnEditAccountPassword;

  @NonNull
  public final AppCompatTextView btnLoginOut;

  @NonNull
  public final AppCompatTextView btnSetting;

  /**
   * A container found by id like the text views; a missing container fails bind just as a missing
   * button does.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatTextView txtPhoneNumber;

  @NonNull
  public final AppCompatTextView txtPhoneNumberDesc;

  private ActivityAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar,
      @NonNull AppCompatTextView btnCloseAccount, @NonNull AppCompatTextView btnEditAccountInfo,
      @NonNull AppCompatTextView btnEditAccountPassword, @NonNull AppCompatTextView btnLoginOut,
      @NonNull AppCompatTextView btnSetting, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatTextView txtPhoneNumber,
      @NonNull AppCompatTextView txtPhoneNumberDesc) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.btnCloseAccount = btnCloseAccount;
    this.btnEditAccountInfo = btnEditAccountInfo;
    this.btnEditAccountPassword = btnEditAccountPassword;
    this.btnLoginOut = btnLoginOut;
    this.btnSetting = btnSetting;
    this.constraintLayout = constraintLayout;
    this.txtPhoneNumber = txtPhoneNumber;
    this.txtPhoneNumberDesc = txtPhoneNumberDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView by hand keeps the returned view as the layout root,
    // which bind needs for its cast. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Any failure inside the included binding propagates from here, before the buttons are
      // examined.
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      // Lookups run in field order and stop at the first gap, so with both the close button and
      // the login-out button missing, only the close button's id is reported.
      id = R.id.G4;
      AppCompatTextView btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.id.J4;
      AppCompatTextView btnEditAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccountInfo == null) {
        break missingId;
      }

      id = R.id.K4;
      AppCompatTextView btnEditAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAccountPassword == null) {
        break missingId;
      }

      id = R.id.U4;
      AppCompatTextView btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.c5;
      AppCompatTextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.t4;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.F7;
      AppCompatTextView txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.G7;
      AppCompatTextView txtPhoneNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumberDesc == null) {
        break missingId;
      }

      // Builds the binding only after every lookup has succeeded; a root that is not a
      // LinearLayout raises ClassCastException here.
      return new ActivityAccountSettingBinding((LinearLayout) rootView, binding_actionBar,
          btnCloseAccount, btnEditAccountInfo, btnEditAccountPassword, btnLoginOut, btnSetting,
          constraintLayout, txtPhoneNumber, txtPhoneNumberDesc);
    }
    // id still holds the failed lookup, so its resource name identifies the exact missing view in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
