/*
 * Holds the ConstraintLayout root of a layout from R.layout.O3, together with two ImageViews and a
 * TextView found inside it. inflate builds the tree and passes it to bind. bind looks up the three
 * views in a fixed order and throws, naming the first one missing. The private constructor is
 * reached only after every lookup succeeds.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class PublishGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView select;

  private PublishGroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView edit,
      @NonNull TextView name, @NonNull ImageView select) {
    this.rootView = rootView;
    this.edit = edit;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root, which bind needs. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishGroupItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run edit, name, select in that order. For example, a tree holding R.id.H0 but not
    // R.id.n8 breaks with id set to R.id.n8, so select is never searched and the message carries
    // n8's resource name.
    missingId: {
      id = R.id.H0;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.n8;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.y9;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the lookups have passed.
      return new PublishGroupItemBinding((ConstraintLayout) rootView, edit, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
