/*
 * Binds the expandable text layout, whose RelativeLayout root holds an ExpandTextView, a "more"
 * LinearLayout and a shadow view. inflate builds the tree and bind looks up the three children in
 * order, throwing a NullPointerException that names the first missing id. The root is cast to
 * RelativeLayout only after all three are found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.ExpandTextView;

public final class LayoutExpandTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's own ExpandTextView, so the view under expand_text_view must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ExpandTextView expandText;

  @NonNull
  public final LinearLayout expandMoreLayout;

  @NonNull
  public final View shadowView;

  private LayoutExpandTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandTextView expandText, @NonNull LinearLayout expandMoreLayout,
      @NonNull View shadowView) {
    this.rootView = rootView;
    this.expandText = expandText;
    this.expandMoreLayout = expandMoreLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attaching happens below, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.layout_expand_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpandTextBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null: expand_text_view, then ll_expand_more, then v_shadow.
      id = R.id.expand_text_view;
      ExpandTextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.ll_expand_more;
      LinearLayout expandMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandMoreLayout == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutExpandTextBinding((RelativeLayout) rootView, expandText, expandMoreLayout,
          shadowView);
    }
    // For example, a missing ll_expand_more leaves id set to R.id.ll_expand_more, and the message
    // ends with id/ll_expand_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
