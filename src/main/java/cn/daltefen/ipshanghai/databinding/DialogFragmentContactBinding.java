/*
 * Binds a FrameLayout root to an edit field, a descriptive text view and a nested toolbar binding.
 * bind finds each child in order. The toolbar child is held as a plain View only until
 * LayoutDialogToolbarBinding.bind wraps it, and the field stores the resulting binding, not the
 * View. The other two dialog fragment bindings also look up the ids R.id.h7 and R.id.ea.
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

public final class DialogFragmentContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText editContact;

  @NonNull
  public final AppCompatTextView descText;

  /**
   * Nested binding for the toolbar child; its views are reached through this object.
   */
  @NonNull
  public final LayoutDialogToolbarBinding toolbar;

  private DialogFragmentContactBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText mEditContact, @NonNull AppCompatTextView mTxtDesc,
      @NonNull LayoutDialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editContact = mEditContact;
    this.descText = mTxtDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.j5;
      AppCompatEditText editContact = ViewBindings.findChildViewById(rootView, id);
      if (editContact == null) {
        break missingId;
      }

      id = R.id.h7;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.ea;
      // Found as a plain View because only LayoutDialogToolbarBinding needs its concrete type. The
      // null check reports the toolbar view itself as missing before the nested bind runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutDialogToolbarBinding binding_toolbar = LayoutDialogToolbarBinding.bind(toolbar);

      return new DialogFragmentContactBinding((FrameLayout) rootView, editContact, descText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
