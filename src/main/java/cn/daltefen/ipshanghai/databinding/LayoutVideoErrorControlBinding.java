/*
 * Wraps the error overlay layout, exposing its root both through getRoot and as clVideoError, plus
 * the retry button. The inflate overloads and outside callers, such as the video control bindings'
 * bind methods, all arrive at this bind. It casts the root, then requires the iv_retry child and
 * throws a NullPointerException with its resource name if that child is absent.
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

public final class LayoutVideoErrorControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoError;

  @NonNull
  public final ImageView ivRetry;

  private LayoutVideoErrorControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoError, @NonNull ImageView ivRetry) {
    this.rootView = rootView;
    this.clVideoError = clVideoError;
    this.ivRetry = ivRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoErrorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoErrorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_error_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoErrorControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // The root itself serves as clVideoError, so no lookup is made for it; this cast throws
      // ClassCastException at once for a non-ConstraintLayout root, before the retry check.
      ConstraintLayout clVideoError = (ConstraintLayout) rootView;

      id = R.id.iv_retry;
      ImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      // The same root object is passed twice, so rootView and clVideoError always refer to one
      // view.
      return new LayoutVideoErrorControlBinding((ConstraintLayout) rootView, clVideoError, ivRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
