/*
 * Binds R.layout.i0, whose root is a LinearLayout, to a cancel text view and two nested bindings.
 * It uses the same r3, K6 and C9 ids as the more-card sharing layout, but has only these three
 * entries. bind resolves them in order, wraps r3 and C9 in their own bindings, and throws with the
 * name of the first missing id. Nothing in the constructor checks the arguments; every non-null
 * guarantee comes from bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogFragmentShareNoramlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogFragmentToolbarShareMenuBinding layoutShareMenu;

  @NonNull
  public final AppCompatTextView mShareBtnCancel;

  @NonNull
  public final LayoutIpShanghaiLineBinding shareLine;

  private DialogFragmentShareNoramlBinding(@NonNull LinearLayout rootView,
      @NonNull DialogFragmentToolbarShareMenuBinding layoutShareMenu,
      @NonNull AppCompatTextView mShareBtnCancel, @NonNull LayoutIpShanghaiLineBinding shareLine) {
    this.rootView = rootView;
    this.layoutShareMenu = layoutShareMenu;
    this.mShareBtnCancel = mShareBtnCancel;
    this.shareLine = shareLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps bind working on the inflated root;
    // passing true would hand back the parent.
    View root = inflater.inflate(R.layout.i0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareNoramlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // r3 is looked up first, so a layout missing both r3 and K6 reports r3.
      id = R.id.r3;
      View layoutShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMenu == null) {
        break missingId;
      }
      // This nested bind can throw its own NullPointerException for any of its seven children;
      // that exception leaves this method without reaching the message below.
      DialogFragmentToolbarShareMenuBinding binding_layoutShareMenu = DialogFragmentToolbarShareMenuBinding.bind(layoutShareMenu);

      id = R.id.K6;
      AppCompatTextView mShareBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (mShareBtnCancel == null) {
        break missingId;
      }

      id = R.id.C9;
      View shareLine = ViewBindings.findChildViewById(rootView, id);
      if (shareLine == null) {
        break missingId;
      }
      // C9 is wrapped last, after K6 has been found.
      LayoutIpShanghaiLineBinding binding_shareLine = LayoutIpShanghaiLineBinding.bind(shareLine);

      // The root must be a LinearLayout here, even though the more-card layout, which uses the
      // same ids, has a ConstraintLayout root.
      return new DialogFragmentShareNoramlBinding((LinearLayout) rootView, binding_layoutShareMenu,
          mShareBtnCancel, binding_shareLine);
    }
    // id still holds the last id tried, for example R.id.K6 when r3 resolved and K6 did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
