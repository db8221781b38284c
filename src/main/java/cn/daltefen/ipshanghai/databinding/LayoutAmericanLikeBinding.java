/*
 * Gives typed access to a like widget layout rooted in a FrameLayout, with a like image, a Lottie
 * animation view and a like count text. bind looks up the three children by id and builds the
 * binding only when all of them exist; the inflate overloads inflate R.layout.k2 and delegate to
 * bind.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutAmericanLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LottieAnimationView lavLike;

  /**
   * llLike is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout llLike;

  @NonNull
  public final TextView tvLikeNumber;

  private LayoutAmericanLikeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLike,
      @NonNull LottieAnimationView lavLike, @NonNull FrameLayout llLike,
      @NonNull TextView tvLikeNumber) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.lavLike = lavLike;
    this.llLike = llLike;
    this.tvLikeNumber = tvLikeNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.k2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanLikeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.J2;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.p3;
      // LottieAnimationView comes from the Lottie library. The assignment casts the generic lookup
      // result, so a view of another type under this id throws ClassCastException.
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a FrameLayout fails here after
      // ivLike and lavLike were found but before tvLikeNumber is checked.
      FrameLayout llLike = (FrameLayout) rootView;

      id = R.id.fb;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      return new LayoutAmericanLikeBinding((FrameLayout) rootView, ivLike, lavLike, llLike,
          tvLikeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAmericanLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
