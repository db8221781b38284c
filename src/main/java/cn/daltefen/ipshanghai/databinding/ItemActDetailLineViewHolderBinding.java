/*
 * Wraps the root of the R.layout.Q0 layout in a binding that exposes no child views, only the root
 * itself. Both inflate overloads end in bind, which rejects a null view with a
 * NullPointerException and otherwise stores it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class ItemActDetailLineViewHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemActDetailLineViewHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater builds LayoutParams from parent but still returns
    // the inflated root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.Q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActDetailLineViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemActDetailLineViewHolderBinding(rootView);
  }
}
