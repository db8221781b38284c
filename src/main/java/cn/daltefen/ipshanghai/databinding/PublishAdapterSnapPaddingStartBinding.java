/*
 * Binds a layout with a ConstraintLayout root holding one required GravitySnapRecyclerView.
 * inflate builds the tree and passes the root to bind. bind returns the binding only when that
 * child is present and of that class.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.snaphelper.GravitySnapRecyclerView;

public final class PublishAdapterSnapPaddingStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GravitySnapRecyclerView snapRecyclerView;

  private PublishAdapterSnapPaddingStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull GravitySnapRecyclerView recyclerView) {
    this.rootView = rootView;
    this.snapRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishAdapterSnapPaddingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishAdapterSnapPaddingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.J3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishAdapterSnapPaddingStartBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block. A null result throws straight away, and the message
    // is built from this id.
    int id = R.id.g9;
    // The generic lookup casts to GravitySnapRecyclerView, so a view with this id but another
    // class throws ClassCastException instead of the missing-view error.
    GravitySnapRecyclerView snapRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (snapRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
    // here.
    return new PublishAdapterSnapPaddingStartBinding((ConstraintLayout) rootView, snapRecyclerView);
  }
}
