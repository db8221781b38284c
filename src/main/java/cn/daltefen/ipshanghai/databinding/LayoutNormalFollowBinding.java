/*
 * Binds a layout that is inflated straight into a required parent. The parent itself becomes the
 * root, and the follow TextView is looked up under it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutNormalFollowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView followText;

  private LayoutNormalFollowBinding(@NonNull View rootView, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.followText = tvFollow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings here, this one requires a parent because the layout's views are
    // added directly into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind then searches parent
    // and getRoot returns that parent.
    inflater.inflate(R.layout.T2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Wa;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // No cast is done here because the root is kept as a plain View.
      return new LayoutNormalFollowBinding(rootView, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
