/*
 * Binds a nickname entry layout rooted in a ConstraintLayout and exposes a confirm button, the
 * edit field, a delete image, a LinearLayout container and two text views. inflate builds the tree
 * unattached, adds it to the parent if asked, then calls bind. bind resolves the six children in a
 * fixed order and throws a NullPointerException naming the first missing ID. None of the children
 * is optional, so a layout lacking any one of them cannot be bound.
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

public final class LayoutNikeNameInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button sureButton;

  /**
   * The constructor parameter has the same name as this field, so the assignment there needs
   * "this." to tell the field from the parameter.
   */
  @NonNull
  public final AppCompatEditText mEditNikeName;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView retrievePasswordHeader;

  @NonNull
  public final AppCompatTextView skipText;

  /**
   * The argument order must match the call in bind: button, edit text, delete image, container,
   * then the two text views.
   */
  private LayoutNikeNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button mBtnSure, @NonNull AppCompatEditText mEditNikeName,
      @NonNull AppCompatImageView mImgDelete, @NonNull LinearLayout mLoginPhoneContainer,
      @NonNull AppCompatTextView mRetrievePasswordVerHeader, @NonNull AppCompatTextView mTxtSkip) {
    this.root = rootView;
    this.sureButton = mBtnSure;
    this.mEditNikeName = mEditNikeName;
    this.deleteImage = mImgDelete;
    this.loginPhoneContainer = mLoginPhoneContainer;
    this.retrievePasswordHeader = mRetrievePasswordVerHeader;
    this.skipText = mTxtSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNikeNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNikeNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.S2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNikeNameInputBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order below, and a null result breaks out with id set to that
    // lookup's ID. If two views are absent, only the earlier one is reported.
    missingId: {
      id = R.id.c5;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.k5;
      AppCompatEditText editNikeName = ViewBindings.findChildViewById(rootView, id);
      if (editNikeName == null) {
        break missingId;
      }

      id = R.id.H5;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.q6;
      LinearLayout loginPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneContainer == null) {
        break missingId;
      }

      id = R.id.D6;
      AppCompatTextView retrievePasswordVerHeader = ViewBindings.findChildViewById(rootView, id);
      if (retrievePasswordVerHeader == null) {
        break missingId;
      }

      id = R.id.J7;
      AppCompatTextView txtSkip = ViewBindings.findChildViewById(rootView, id);
      if (txtSkip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNikeNameInputBinding((ConstraintLayout) rootView, btnSure, editNikeName,
          imgDelete, loginPhoneContainer, retrievePasswordVerHeader, txtSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
