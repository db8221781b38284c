/*
 * Wraps the FrameLayout root of R.layout.layout_state_immersion_empty with bindings for its two
 * included parts, a content block and a toolbar. inflate builds the tree unattached and passes the
 * root to bind. bind finds each included view by ID, builds the nested binding from it and only
 * then constructs this object. A missing ID ends with a NullPointerException naming that ID rather
 * than a partly filled binding.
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

public final class LayoutStateImmersionEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutStateComponentsEmptyBinding includedStateContent;

  @NonNull
  public final LayoutStateToolbarBinding includedStateToolbar;

  private LayoutStateImmersionEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutStateComponentsEmptyBinding includedStateContent,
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
  public static LayoutStateImmersionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateImmersionEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater create layout params from parent yet
    // still return the root itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_state_immersion_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateImmersionEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so breaking out leaves it naming the absent view; with
    // both views missing the content ID is reported, since it is checked first.
    missingId: {
      id = R.id.includedStateContent;
      View includedStateContentView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateContentView == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind, which may throw for IDs inside the included
      // layout.
      LayoutStateComponentsEmptyBinding includedStateContent = LayoutStateComponentsEmptyBinding.bind(includedStateContentView);

      id = R.id.includedStateToolbar;
      View includedStateToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (includedStateToolbarView == null) {
        break missingId;
      }
      LayoutStateToolbarBinding includedStateToolbar = LayoutStateToolbarBinding.bind(includedStateToolbarView);

      return new LayoutStateImmersionEmptyBinding((FrameLayout) rootView, includedStateContent,
          includedStateToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
