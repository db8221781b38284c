/*
 * Binds a screen scaffold made of a FrameLayout container and an action bar. The bar is exposed as
 * a nested LayoutActionBarSingleButtonImgBinding rather than a plain view. bind finds the
 * container, then the bar, throwing a NullPointerException for the first missing ID, and then
 * casts the root to ConstraintLayout.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutImmersionBarIpshanghaiBaseActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionContextContainer;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding bar;

  private LayoutImmersionBarIpshanghaiBaseActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContextContainer,
      @NonNull LayoutActionBarSingleButtonImgBinding bar) {
    this.rootView = rootView;
    this.actionContextContainer = actionContextContainer;
    this.bar = bar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value; attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_immersion_bar_ipshanghai_base_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so if both views are missing, action_context_container is
      // the one named.
      id = R.id.action_context_container;
      FrameLayout actionContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContextContainer == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }
      // The bar view is wrapped only after its null check passes, and its own children are
      // resolved by the nested bind.
      LayoutActionBarSingleButtonImgBinding binding_bar = LayoutActionBarSingleButtonImgBinding.bind(bar);

      return new LayoutImmersionBarIpshanghaiBaseActivityBinding((ConstraintLayout) rootView,
          actionContextContainer, binding_bar);
    }
    // Converts the failed ID to its resource name for the exception message, for example one
    // ending in id/bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
