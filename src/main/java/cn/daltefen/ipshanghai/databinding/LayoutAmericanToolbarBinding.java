/*
 * Gives typed access to a title bar layout whose root is a ConstraintLayout, holding back and more
 * images and a title text. The inflate overloads inflate R.layout.l2 and pass the root to bind,
 * which checks each child by id and builds the private instance only when all three are present.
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

public final class LayoutAmericanToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TextView tvTitle;

  private LayoutAmericanToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout titleBar, @NonNull ImageView backView, @NonNull ImageView moreView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.backView = backView;
    this.moreView = moreView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so the root still gets layout params from parent.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.l2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // titleBar is the root itself, so the root must be a ConstraintLayout. A wrong type throws
      // ClassCastException before any id is checked.
      ConstraintLayout titleBar = (ConstraintLayout) rootView;

      id = R.id.r2;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutAmericanToolbarBinding((ConstraintLayout) rootView, titleBar, backView, moreView,
          tvTitle);
    }
    // For example, if backView and moreView are found but no R.id.Ob child exists, id is R.id.Ob
    // here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAmericanToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }
}
