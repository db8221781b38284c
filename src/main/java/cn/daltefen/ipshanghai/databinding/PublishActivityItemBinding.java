/*
 * Binds a list-item style layout with a ConstraintLayout root, a name text view and a select icon
 * image view. inflate creates the tree and delegates to bind. bind finds both children by id, name
 * first, and returns a binding with both set, or throws naming whichever child was missing first.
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

public final class PublishActivityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectIcon;

  private PublishActivityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.nameText = name;
    this.selectIcon = select;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params from the
    // parent. The optional attach below then needs a non-null parent.
    View root = inflater.inflate(R.layout.I3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishActivityItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // If the name text is missing, the break happens while id is still R.id.n8, so the select
      // icon is never looked up and the message names the name view.
      id = R.id.n8;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.y9;
      // The generic lookup casts to ImageView. A view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type throws ClassCastException after
      // both children are found.
      return new PublishActivityItemBinding((ConstraintLayout) rootView, nameText, selectIcon);
    }
    // Reached only by a break, with id identifying the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
