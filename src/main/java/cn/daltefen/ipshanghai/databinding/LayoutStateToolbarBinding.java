/*
 * Wraps the LinearLayout root of R.layout.layout_state_toolbar together with its back ImageView
 * and status View; the state bindings that include a toolbar build this one through bind. bind
 * requires both children and exposes the root a second time as llStateToolbar.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutStateToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStateBack;

  /**
   * Same object as rootView, obtained by casting rather than by lookup.
   */
  @NonNull
  public final LinearLayout llStateToolbar;

  @NonNull
  public final View vStateStatusView;

  private LayoutStateToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStateBack,
      @NonNull LinearLayout llStateToolbar, @NonNull View vStateStatusView) {
    this.rootView = rootView;
    this.ivStateBack = ivStateBack;
    this.llStateToolbar = llStateToolbar;
    this.vStateStatusView = vStateStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is this layout's LinearLayout root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_state_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivStateBack then vStateStatusView, and id keeps the one being checked, so if
    // both are absent the exception names ivStateBack.
    missingId: {
      id = R.id.ivStateBack;
      // findChildViewById is generic, so the ImageView cast happens at this assignment and a view
      // of another type under this ID throws ClassCastException.
      ImageView ivStateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivStateBack == null) {
        break missingId;
      }

      LinearLayout llStateToolbar = (LinearLayout) rootView;

      id = R.id.vStateStatusView;
      View vStateStatusView = ViewBindings.findChildViewById(rootView, id);
      if (vStateStatusView == null) {
        break missingId;
      }

      return new LayoutStateToolbarBinding((LinearLayout) rootView, ivStateBack, llStateToolbar,
          vStateStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
