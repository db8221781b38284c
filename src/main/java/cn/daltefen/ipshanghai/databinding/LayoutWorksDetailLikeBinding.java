/*
 * Binds a FrameLayout-rooted layout that holds an image, a Lottie animation view and a count
 * label; the root is also exposed as llLike. Both inflate overloads build the view from
 * R.layout.z3 and delegate to bind. bind looks up the three children in order and either returns
 * the binding or throws, naming the first missing id.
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

public final class LayoutWorksDetailLikeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LottieAnimationView lavLike;

  /**
   * After bind this is the root object itself, the same instance getRoot returns; no separate
   * child lookup fills it.
   */
  @NonNull
  public final FrameLayout llLike;

  @NonNull
  public final TextView tvLikeNumber;

  private LayoutWorksDetailLikeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLike,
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
  public static LayoutWorksDetailLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorksDetailLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching happens at most once,
    // through the addView below, and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.z3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorksDetailLikeBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.J2;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.p3;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      // The cast sits between lookups. If ivLike and lavLike are found but the root is not a
      // FrameLayout, ClassCastException is thrown here, before R.id.fb is ever checked.
      FrameLayout llLike = (FrameLayout) rootView;

      id = R.id.fb;
      TextView tvLikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNumber == null) {
        break missingId;
      }

      return new LayoutWorksDetailLikeBinding((FrameLayout) rootView, ivLike, lavLike,
          llLike, tvLikeNumber);
    }
    // Reached only by a break, so id is whichever of R.id.J2, R.id.p3 or R.id.fb failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
