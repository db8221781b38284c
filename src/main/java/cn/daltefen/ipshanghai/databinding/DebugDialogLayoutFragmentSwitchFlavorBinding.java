/*
 * Holds typed references to a LinearLayout root and six TextViews from layout
 * debug_dialog_layout_fragment_switch_flavor. Both inflate overloads create that layout and pass
 * its root to bind. bind looks up each child by id and hands them all to the private constructor,
 * and it can also be called on a view inflated elsewhere. Callers reach the widgets through the
 * public final fields and the root through getRoot. Each call returns a new instance, and nothing
 * is shared between instances.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * Instances come only from bind, after every lookup has succeeded, so none of the view fields is
 * ever null.
 */
public final class DebugDialogLayoutFragmentSwitchFlavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyToken;

  @NonNull
  public final TextView mCancel;

  @NonNull
  public final TextView mDev;

  @NonNull
  public final TextView mPre;

  @NonNull
  public final TextView mProd;

  @NonNull
  public final TextView mTest;

  private DebugDialogLayoutFragmentSwitchFlavorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyToken, @NonNull TextView mCancel, @NonNull TextView mDev,
      @NonNull TextView mPre, @NonNull TextView mProd, @NonNull TextView mTest) {
    this.rootView = rootView;
    this.copyToken = copyToken;
    this.mCancel = mCancel;
    this.mDev = mDev;
    this.mPre = mPre;
    this.mProd = mProd;
    this.mTest = mTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugDialogLayoutFragmentSwitchFlavorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugDialogLayoutFragmentSwitchFlavorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the call returns the
    // layout root rather than the parent, and bind gets that root; the root is then added by hand.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.debug_dialog_layout_fragment_switch_flavor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugDialogLayoutFragmentSwitchFlavorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found. Checks run copyToken, mCancel, mDev, mPre, mProd, mTest; if both
    // mDev and mTest are absent, only mDev is reported.
    missingId: {
      id = R.id.copyToken;
      TextView copyToken = ViewBindings.findChildViewById(rootView, id);
      if (copyToken == null) {
        break missingId;
      }

      id = R.id.mCancel;
      TextView mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mDev;
      TextView mDev = ViewBindings.findChildViewById(rootView, id);
      if (mDev == null) {
        break missingId;
      }

      id = R.id.mPre;
      TextView mPre = ViewBindings.findChildViewById(rootView, id);
      if (mPre == null) {
        break missingId;
      }

      id = R.id.mProd;
      TextView mProd = ViewBindings.findChildViewById(rootView, id);
      if (mProd == null) {
        break missingId;
      }

      id = R.id.mTest;
      TextView mTest = ViewBindings.findChildViewById(rootView, id);
      if (mTest == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new DebugDialogLayoutFragmentSwitchFlavorBinding((LinearLayout) rootView, copyToken,
          mCancel, mDev, mPre, mProd, mTest);
    }
    // getResourceName yields the full resource name, so a missing mPre gives a message ending in
    // id/mPre.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
