/*
 * Binds a FrameLayout root to an AppCompatEditText named editNikeName, a descriptive
 * AppCompatTextView and a nested toolbar binding. Apart from the edit field, which is looked up
 * under R.id.k5, it follows the same sequence as DialogFragmentContactBinding: edit field, then
 * R.id.h7, then R.id.ea wrapped by LayoutDialogToolbarBinding.bind. Instances exist only after all
 * three lookups succeed.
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

public final class DialogFragmentNikeNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText editNikeName;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final LayoutDialogToolbarBinding toolbar;

  private DialogFragmentNikeNameBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText mEditNikeName, @NonNull AppCompatTextView mTxtDesc,
      @NonNull LayoutDialogToolbarBinding toolbar) {
    this.rootView = rootView;
    this.editNikeName = mEditNikeName;
    this.descText = mTxtDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNikeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned root equal to the inflated
    // FrameLayout even when a parent is given. With attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.e0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNikeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNikeNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.k5;
      AppCompatEditText editNikeName = ViewBindings.findChildViewById(rootView, id);
      if (editNikeName == null) {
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
      // The nested bind runs only after the null check, so it always receives a found view. Its
      // result goes to the constructor in place of the raw View.
      LayoutDialogToolbarBinding binding_toolbar = LayoutDialogToolbarBinding.bind(toolbar);

      return new DialogFragmentNikeNameBinding((FrameLayout) rootView, editNikeName, descText,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
