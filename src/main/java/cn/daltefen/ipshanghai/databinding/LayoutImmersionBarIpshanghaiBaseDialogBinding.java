/*
 * Wraps an inflated dialog layout whose root is a ConstraintLayout and exposes its FrameLayout
 * container and a nested single-button action bar binding. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view to bind. Both paths end in bind,
 * which looks up each child by ID and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutImmersionBarIpshanghaiBaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout actionContextContainer;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  private LayoutImmersionBarIpshanghaiBaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionContextContainer,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar) {
    this.root = rootView;
    this.actionContextContainer = actionContextContainer;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout parameters, and the
    // view is attached by hand below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImmersionBarIpshanghaiBaseDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // error below names exactly that view.
    missingId: {
      id = R.id.f;
      FrameLayout actionContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContextContainer == null) {
        break missingId;
      }

      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new LayoutImmersionBarIpshanghaiBaseDialogBinding((ConstraintLayout) rootView, actionContextContainer, binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
