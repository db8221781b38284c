/*
 * Binds a layout whose only exposed view is its RelativeLayout root, reachable both through
 * getRoot and as loadingView. No child lookups are done.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout loadingView;

  private LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loadingView) {
    this.root = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.Q2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // loadingView is the root itself, so both fields refer to one object. The cast throws
    // ClassCastException for a root of another type.
    RelativeLayout loadingView = (RelativeLayout) rootView;

    return new LayoutLoadingViewBinding((RelativeLayout) rootView, loadingView);
  }
}
