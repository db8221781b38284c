/*
 * Wraps the FrameLayout inflated from R.layout.layout_state_components_not_found so callers get
 * typed access to it. inflate builds the view tree and hands it to bind, which rejects a null
 * root, casts it and stores the same object twice: privately for getRoot and publicly as
 * flNotFound.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class LayoutStateComponentsNotFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout instance as rootView, so a change made through either reference affects one
   * view.
   */
  @NonNull
  public final FrameLayout flNotFound;

  private LayoutStateComponentsNotFoundBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNotFound) {
    this.rootView = rootView;
    this.flNotFound = flNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateComponentsNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateComponentsNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_components_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateComponentsNotFoundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flNotFound = (FrameLayout) rootView;

    return new LayoutStateComponentsNotFoundBinding((FrameLayout) rootView, flNotFound);
  }
}
