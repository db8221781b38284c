/*
 * Binds the player error layout item_player_error, whose root FrameLayout is also its only exposed
 * view. bind does no child lookups, so its only failures are a null root or a root that is not a
 * FrameLayout. rootView and layoutError hold the same object.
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

public final class ItemPlayerErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutError;

  private ItemPlayerErrorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutError) {
    this.rootView = rootView;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_player_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerErrorBinding bind(@NonNull View rootView) {
    // Throws with message rootView, since @NonNull is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the same object as the root. A root of another type throws ClassCastException here.
    FrameLayout layoutError = (FrameLayout) rootView;

    return new ItemPlayerErrorBinding((FrameLayout) rootView, layoutError);
  }
}
