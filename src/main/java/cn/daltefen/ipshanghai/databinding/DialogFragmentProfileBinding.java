/*
 * Binds a FrameLayout root to an edit field, a descriptive text view and a nested toolbar binding.
 * It follows the same lookup order as the other dialog fragment bindings, with the edit field
 * under R.id.l5. Unlike them, it exposes the edit field as mEditProfile, while the local variable
 * in bind is editProfile. bind is the only caller of the private constructor, and both inflate
 * overloads end in bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText mEditProfile;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final LayoutDialogToolbarBinding toolbar;

  private DialogFragmentProfileBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText mEditProfile, @NonNull AppCompatTextView mTxtDesc,
      @NonNull LayoutDialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.mEditProfile = mEditProfile;
    this.descText = mTxtDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // If the edit field is present but the description is not, id is R.id.h7 at the break, and the
    // thrown message is built from that id's resource name. The toolbar is then never looked up.
    missingId: {
      id = R.id.l5;
      AppCompatEditText editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.h7;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ea;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutDialogToolbarBinding binding_toolbar = LayoutDialogToolbarBinding.bind(toolbar);

      return new DialogFragmentProfileBinding((FrameLayout) rootView, editProfile, descText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so callers catching another exception
    // type will not intercept this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
