/*
 * Binds the views of an input layout to typed fields of one object: a clear image for the phone, a
 * confirm button, a code edit text, a phone container and three text views. Callers use inflate to
 * build the view tree, or bind for a tree they already have, and inflate ends in bind too. bind
 * checks seven children in a fixed order and either returns a fully populated binding or throws
 * naming the first absent id. No field can be null once construction succeeds.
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

public final class LayoutAuthenticationInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnCleanPhone;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final AppCompatEditText loginCode;

  @NonNull
  public final LinearLayout loginPhoneContainer;

  @NonNull
  public final AppCompatTextView retrievePasswordVerHeader;

  @NonNull
  public final AppCompatTextView txtSendCode;

  @NonNull
  public final AppCompatTextView txtTip2;

  /**
   * Only bind calls this, after every argument has passed its null check, which is what backs the
   * NonNull annotations on the public fields.
   */
  private LayoutAuthenticationInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCleanPhone, @NonNull Button btnSure,
      @NonNull AppCompatEditText loginCode, @NonNull LinearLayout loginPhoneContainer,
      @NonNull AppCompatTextView retrievePasswordVerHeader,
      @NonNull AppCompatTextView txtSendCode, @NonNull AppCompatTextView txtTip2) {
    this.root = rootView;
    this.btnCleanPhone = btnCleanPhone;
    this.btnSure = btnSure;
    this.loginCode = loginCode;
    this.loginPhoneContainer = loginPhoneContainer;
    this.retrievePasswordVerHeader = retrievePasswordVerHeader;
    this.txtSendCode = txtSendCode;
    this.txtTip2 = txtTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthenticationInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation but attaching is left to addView, so
    // the layout is attached at most once.
    View root = inflater.inflate(R.layout.p2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthenticationInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: the earliest in this
      // sequence wins.
      id = R.id.C4;
      AppCompatImageView btnCleanPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanPhone == null) {
        break missingId;
      }

      id = R.id.c5;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.j6;
      AppCompatEditText loginCode = ViewBindings.findChildViewById(rootView, id);
      if (loginCode == null) {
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

      id = R.id.G7;
      AppCompatTextView txtSendCode = ViewBindings.findChildViewById(rootView, id);
      if (txtSendCode == null) {
        break missingId;
      }

      id = R.id.M7;
      AppCompatTextView txtTip2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTip2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout; it runs
      // only after all seven children were found.
      return new LayoutAuthenticationInputBinding((ConstraintLayout) rootView, btnCleanPhone,
          btnSure, loginCode, loginPhoneContainer, retrievePasswordVerHeader, txtSendCode,
          txtTip2);
    }
    // getResourceName yields the full package:type/name form, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
