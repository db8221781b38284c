/*
 * Binds a LinearLayout root to three TextViews and an ImageView stored as closeIcon. Its lookup
 * sequence mirrors DialogCommonSingleBtnBinding and uses the same ids for agree, content and
 * title. Where that binding wants a NestedScrollView under R.id.p0, this one looks for an
 * ImageView under R.id.x2. Both inflate overloads finish in bind, so every instance has all four
 * views non-null.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class DialogElectronicContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView title;

  /**
   * ivClose arrives in the third position and is stored as closeIcon. bind passes closeIcon in
   * that slot, so the two orders must match.
   */
  private DialogElectronicContractBinding(@NonNull LinearLayout rootView, @NonNull TextView agree,
      @NonNull TextView content, @NonNull ImageView ivClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.content = content;
    this.closeIcon = ivClose;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogElectronicContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogElectronicContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogElectronicContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.n0;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The root is cast to LinearLayout
      // here, so any other root type throws ClassCastException.
      return new DialogElectronicContractBinding((LinearLayout) rootView, agree, content, closeIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
