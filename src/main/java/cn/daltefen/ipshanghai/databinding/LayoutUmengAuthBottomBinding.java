/*
 * Wraps the RelativeLayout root of R.layout.layout_umeng_auth_bottom and one AppCompatTextView,
 * mTxtAccountPasswordLogin; inflate produces the root without attaching it, and bind resolves the
 * text view before the binding is created.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutUmengAuthBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView mTxtAccountPasswordLogin;

  private LayoutUmengAuthBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView mTxtAccountPasswordLogin) {
    this.rootView = rootView;
    this.mTxtAccountPasswordLogin = mTxtAccountPasswordLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root keeps bind working on the layout's own RelativeLayout; when
    // attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.layout_umeng_auth_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUmengAuthBottomBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding R.id.mTxtAccountPasswordLogin, which getResourceName turns into a
    // full resource name for the exception message.
    missingId: {
      id = R.id.mTxtAccountPasswordLogin;
      AppCompatTextView mTxtAccountPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (mTxtAccountPasswordLogin == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after the child was found.
      return new LayoutUmengAuthBottomBinding((RelativeLayout) rootView, mTxtAccountPasswordLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
