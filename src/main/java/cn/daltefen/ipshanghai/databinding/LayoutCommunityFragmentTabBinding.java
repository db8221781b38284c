/*
 * Wraps the community fragment tab layout, whose root is a single AppCompatTextView with no
 * children, so the holder offers only getRoot and needs no id lookups.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class LayoutCommunityFragmentTabBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayoutCommunityFragmentTabBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_community_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityFragmentTabBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the one failure checked here besides the cast
    // below, which throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommunityFragmentTabBinding((AppCompatTextView) rootView);
  }
}
