/*
 * Wraps the R.layout.X0 layout, whose root is a Space, in a binding with no child views. bind
 * rejects a null root with NullPointerException and casts it to Space, throwing ClassCastException
 * for any other view type.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import cn.daltefen.ipshanghai.R;

public final class ItemCardModeUnknownHolderBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ItemCardModeUnknownHolderBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the Space itself; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.X0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardModeUnknownHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCardModeUnknownHolderBinding((Space) rootView);
  }
}
