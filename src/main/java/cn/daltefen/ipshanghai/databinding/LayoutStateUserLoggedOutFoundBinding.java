/*
 * Wraps the FrameLayout root of R.layout.layout_state_user_logged_out_found and the binding for
 * its included toolbar, the only child it looks up. inflate produces the root unattached, and bind
 * checks for the toolbar before building the object.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutStateUserLoggedOutFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateToolbarBinding includedStateToolbar;

  private LayoutStateUserLoggedOutFoundBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateToolbarBinding includedStateToolbar) {
    this.rootView = rootView;
    this.includedStateToolbar = includedStateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root that bind needs; attachment is then done by
    // hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_state_user_logged_out_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateUserLoggedOutFoundBinding bind(@NonNull View rootView) {
    int id;
    // Only one ID is checked here, so leaving the block always reports includedStateToolbar;
    // failures inside the toolbar layout surface from LayoutStateToolbarBinding.bind, naming
    // ivStateBack or vStateStatusView instead.
    missingId: {
      id = R.id.includedStateToolbar;
      View includedStateToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateToolbarView == null) {
        break missingId;
      }
      LayoutStateToolbarBinding includedStateToolbar = LayoutStateToolbarBinding.bind(includedStateToolbarView);

      // The root is cast only after the lookup succeeds, so a non-FrameLayout root surfaces as
      // ClassCastException at this point.
      return new LayoutStateUserLoggedOutFoundBinding((FrameLayout) rootView, includedStateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
