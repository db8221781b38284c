/*
 * Wraps an inflated toolbar layout so callers reach its back and more images, its top bar and a
 * top view through typed final fields instead of repeated id lookups. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each required child, throws with the
 * resource name of the first absent id, and only then builds the binding, whose fields never
 * change afterwards.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutAudioWorksDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final View topView;

  /**
   * Private so that every instance comes from bind, which has already checked that no view is
   * null.
   */
  private LayoutAudioWorksDetailToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull ImageView moreImage,
      @NonNull ConstraintLayout topBar, @NonNull View topView) {
    this.root = rootView;
    this.backImage = backImage;
    this.moreImage = moreImage;
    this.topBar = topBar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it, while false leaves
    // attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.o2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioWorksDetailToolbarBinding bind(@NonNull View rootView) {
    // The root view itself serves as the top bar.
    ConstraintLayout topBar = (ConstraintLayout) rootView;
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.r2;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.nc;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed as both root and topBar, so getRoot() and topBar refer
      // to one view.
      return new LayoutAudioWorksDetailToolbarBinding(topBar, backImage,
          moreImage, topBar, topView);
    }
    // Reached only after a break, when id holds the first lookup that failed; if both r2 and nc
    // are absent, only r2's name is reported because r2 is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
