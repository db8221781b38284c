/*
 * Wraps an inflated item layout whose root is a LinearLayout and exposes the share icon, the title
 * text and the back icon inside it as final fields. Callers go through inflate or
 * inflateWithParent, which both end in bind, or they pass an already inflated view straight to
 * bind. bind looks up each child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemPlayerTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBack;

  private ItemPlayerTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ppLayoutTop, @NonNull ImageView ppShare, @NonNull TextView ppTitle,
      @NonNull ImageView ppTopBack) {
    this.root = rootView;
    // layoutTop is the same object as root, because bind passes rootView for both arguments; root
    // is reached through getRoot.
    this.layoutTop = ppLayoutTop;
    this.share = ppShare;
    this.title = ppTitle;
    this.topBack = ppTopBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayerTopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view; the view is added next only when attachToParent is true.
    View view = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemPlayerTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id error.
      LinearLayout ppLayoutTop = (LinearLayout) rootView;

      id = R.id.R8;
      ImageView ppShare = ViewBindings.findChildViewById(rootView, id);
      if (ppShare == null) {
        break missingId;
      }

      id = R.id.V8;
      TextView ppTitle = ViewBindings.findChildViewById(rootView, id);
      if (ppTitle == null) {
        break missingId;
      }

      id = R.id.W8;
      ImageView ppTopBack = ViewBindings.findChildViewById(rootView, id);
      if (ppTopBack == null) {
        break missingId;
      }

      return new ItemPlayerTopBinding((LinearLayout) rootView, ppLayoutTop, ppShare, ppTitle,
          ppTopBack);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null, so the
    // message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPlayerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
