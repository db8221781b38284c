/*
 * Binds the footer layout item_normal_footer_holder, whose root LinearLayout is also its only
 * exposed view. bind makes no child lookups, so it cannot fail with a missing-id error. rootView
 * and layoutFoot refer to the same object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class ItemNormalFooterHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutFoot;

  private ItemNormalFooterHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFoot) {
    this.rootView = rootView;
    this.layoutFoot = layoutFoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalFooterHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalFooterHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. A true attachToParent with
    // a null parent throws on the addView below.
    View root = inflater.inflate(R.layout.item_normal_footer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalFooterHolderBinding bind(@NonNull View rootView) {
    // The guard throws with the message rootView, because @NonNull is not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same instance as the root. A root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout layoutFoot = (LinearLayout) rootView;

    return new ItemNormalFooterHolderBinding((LinearLayout) rootView, layoutFoot);
  }
}
