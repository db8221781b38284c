/*
 * Wraps the FrameLayout root of R.layout.layout_state_immersion_error with bindings for its
 * included content part and toolbar part. inflate creates the tree without attaching it and passes
 * the root to bind. bind resolves each include by ID, turns it into its nested binding and
 * constructs this object only when both were found. Otherwise it throws a NullPointerException
 * carrying the missing ID's resource name.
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

public final class LayoutStateImmersionErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateComponentsErrorBinding includedStateContent;

  @NonNull
  public final LayoutStateToolbarBinding includedStateToolbar;

  private LayoutStateImmersionErrorBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateComponentsErrorBinding includedStateContent,
      @NonNull LayoutStateToolbarBinding includedStateToolbar) {
    this.rootView = rootView;
    this.includedStateContent = includedStateContent;
    this.includedStateToolbar = includedStateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateImmersionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root, which bind
    // expects; parent still supplies layout params, and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_state_immersion_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run content first, then toolbar, and id is reassigned before each one, so the
    // exception names the first include that is absent.
    missingId: {
      id = R.id.includedStateContent;
      View includedStateContentView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateContentView == null) {
        break missingId;
      }
      LayoutStateComponentsErrorBinding includedStateContent = LayoutStateComponentsErrorBinding.bind(includedStateContentView);

      id = R.id.includedStateToolbar;
      View includedStateToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateToolbarView == null) {
        break missingId;
      }
      // LayoutStateToolbarBinding.bind needs ivStateBack and vStateStatusView inside the toolbar
      // and throws with their ID if one is absent.
      LayoutStateToolbarBinding includedStateToolbar = LayoutStateToolbarBinding.bind(includedStateToolbarView);

      return new LayoutStateImmersionErrorBinding((FrameLayout) rootView, includedStateContent,
          includedStateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
