/*
 * Binds R.layout.k0, a ConstraintLayout-rooted row of share targets, to five LinearLayouts, a
 * FrameLayout and an AppCompatImageView. bind checks seven ids in the order L4, M4, N4, O4, P4,
 * s5, Jc and throws on the first one absent. Besides inflating its own layout, this class is the
 * nested binding that the more-card, normal and preview share bindings build from their r3 view.
 * An exception raised here therefore propagates through their bind methods as well.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

/**
 * The class has only final fields and a private constructor; a new instance is needed for each
 * inflated menu view.
 */
public final class DialogFragmentToolbarShareMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout mBtnLayoutLink;

  @NonNull
  public final LinearLayout mBtnLayoutSaveLocal;

  @NonNull
  public final LinearLayout mBtnLayoutSina;

  @NonNull
  public final LinearLayout mBtnLayoutWechat;

  @NonNull
  public final LinearLayout mBtnLayoutWechatFriend;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final AppCompatImageView wechat;

  private DialogFragmentToolbarShareMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout mBtnLayoutLink, @NonNull LinearLayout mBtnLayoutSaveLocal,
      @NonNull LinearLayout mBtnLayoutSina, @NonNull LinearLayout mBtnLayoutWechat,
      @NonNull LinearLayout mBtnLayoutWechatFriend, @NonNull FrameLayout mFrameLayout,
      @NonNull AppCompatImageView wechat) {
    this.rootView = rootView;
    this.mBtnLayoutLink = mBtnLayoutLink;
    this.mBtnLayoutSaveLocal = mBtnLayoutSaveLocal;
    this.mBtnLayoutSina = mBtnLayoutSina;
    this.mBtnLayoutWechat = mBtnLayoutWechat;
    this.mBtnLayoutWechatFriend = mBtnLayoutWechatFriend;
    this.mFrameLayout = mFrameLayout;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentToolbarShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentToolbarShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps LayoutParams correct while returning
    // the menu root itself for bind.
    View root = inflater.inflate(R.layout.k0, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentToolbarShareMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When this method is called from an enclosing binding, rootView is that layout's r3 view,
      // so these ids are searched beneath it only.
      id = R.id.L4;
      LinearLayout mBtnLayoutLink = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayoutLink == null) {
        break missingId;
      }

      id = R.id.M4;
      LinearLayout mBtnLayoutSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayoutSaveLocal == null) {
        break missingId;
      }

      id = R.id.N4;
      LinearLayout mBtnLayoutSina = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayoutSina == null) {
        break missingId;
      }

      id = R.id.O4;
      LinearLayout mBtnLayoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayoutWechat == null) {
        break missingId;
      }

      id = R.id.P4;
      LinearLayout mBtnLayoutWechatFriend = ViewBindings.findChildViewById(rootView, id);
      if (mBtnLayoutWechatFriend == null) {
        break missingId;
      }

      id = R.id.s5;
      // s5 must be a FrameLayout; the generic lookup casts on assignment, so a different view
      // class at s5 throws ClassCastException.
      FrameLayout mFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFrameLayout == null) {
        break missingId;
      }

      id = R.id.Jc;
      // Jc is the only image view required; it is checked last, after all six layouts.
      AppCompatImageView wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. When bind is called with an enclosing layout's r3
      // view, that view must itself be a ConstraintLayout.
      return new DialogFragmentToolbarShareMenuBinding((ConstraintLayout) rootView, mBtnLayoutLink,
          mBtnLayoutSaveLocal, mBtnLayoutSina, mBtnLayoutWechat, mBtnLayoutWechatFriend,
          mFrameLayout, wechat);
    }
    // Example: if L4 through P4 resolve but s5 does not, id is R.id.s5. The message reports s5
    // even when an enclosing binding such as the preview one called this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
