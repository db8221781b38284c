/*
 * Wraps the FrameLayout root of R.layout.layout_state_immersion_not_found, exposing it both
 * through getRoot and as flNotFound, together with a binding for the included toolbar. inflate
 * creates the tree unattached and passes it to bind, which needs only the toolbar child to be
 * present.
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

public final class LayoutStateImmersionNotFoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView; bind does no separate child lookup for it.
   */
  @NonNull
  public final FrameLayout flNotFound;

  @NonNull
  public final LayoutStateToolbarBinding includedStateToolbar;

  private LayoutStateImmersionNotFoundBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNotFound, @NonNull LayoutStateToolbarBinding includedStateToolbar) {
    this.rootView = rootView;
    this.flNotFound = flNotFound;
    this.includedStateToolbar = includedStateToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root rather than parent, which bind
    // expects; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_state_immersion_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionNotFoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-ID message.
      FrameLayout flNotFound = (FrameLayout) rootView;

      id = R.id.includedStateToolbar;
      View includedStateToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateToolbarView == null) {
        break missingId;
      }
      LayoutStateToolbarBinding includedStateToolbar = LayoutStateToolbarBinding.bind(includedStateToolbarView);

      return new LayoutStateImmersionNotFoundBinding((FrameLayout) rootView, flNotFound,
          includedStateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
