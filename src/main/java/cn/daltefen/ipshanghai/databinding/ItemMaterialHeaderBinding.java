/*
 * Inflates or binds item_material_header, a FrameLayout root holding an ImageView and a
 * ProgressBar. Both inflate overloads pass through bind, which looks up arrowView then progressBar
 * and throws naming the first missing one. bind is the only caller of the constructor, so both
 * fields are set on every instance.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemMaterialHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ProgressBar progressBar;

  private ItemMaterialHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the attach below runs only for a true
    // attachToParent and a non-null parent.
    View root = inflater.inflate(R.layout.item_material_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root keeps the layout params from its own inflation only.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Storing each id before its search lets a break report the first view missing, arrowView
    // before progressBar.
    missingId: {
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root other than FrameLayout throws
      // ClassCastException.
      return new ItemMaterialHeaderBinding((FrameLayout) rootView, arrowView, progressBar);
    }
    // Turns the id into its resource name for the message, e.g. the name for progressBar when only
    // it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
