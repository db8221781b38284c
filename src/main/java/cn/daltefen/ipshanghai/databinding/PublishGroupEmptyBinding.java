/*
 * Wraps a layout from R.layout.N3 that exposes no child views, only its LinearLayout root. bind
 * therefore does nothing beyond the null check and the cast.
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

public final class PublishGroupEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PublishGroupEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishGroupEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishGroupEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root rather than the
    // parent. If attachToParent is true, the parent passed in must not be null.
    View root = inflater.inflate(R.layout.N3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishGroupEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with a ClassCastException.
    return new PublishGroupEmptyBinding((LinearLayout) rootView);
  }
}
