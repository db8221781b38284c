/*
 * Binds the community like layout into typed fields: the LinearLayout root, a like icon, a Lottie
 * animation view and a like count text. Its fields and bind steps match LayoutCommentLikeBinding,
 * but it inflates its own layout resource, so each holder depends only on its own layout.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutCommunityLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LottieAnimationView likeAnimation;

  /**
   * Not found by id: bind assigns the root here, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView likeCount;

  private LayoutCommunityLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView likeIcon,
      @NonNull LottieAnimationView likeAnimation, @NonNull LinearLayout likeContainer,
      @NonNull TextView likeCount) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.likeAnimation = likeAnimation;
    this.likeContainer = likeContainer;
    this.likeCount = likeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false yields layout params suited to that parent without attaching;
    // attachment is done next by hand, so a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.layout_community_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityLikeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivLike;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.lavLike;
      LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimation == null) {
        break missingId;
      }

      LinearLayout likeContainer = (LinearLayout) rootView;

      // A root that is not a LinearLayout, with ivLike and lavLike present, throws
      // ClassCastException at the cast above before this lookup runs.
      id = R.id.tvLikeNumber;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      return new LayoutCommunityLikeBinding((LinearLayout) rootView, likeIcon, likeAnimation,
          likeContainer, likeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
