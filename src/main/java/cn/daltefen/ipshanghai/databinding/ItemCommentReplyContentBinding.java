/*
 * Binds a comment-reply item layout (R.layout.f1, with a ConstraintLayout root) to typed
 * references for eighteen child views, so callers reach each view through a final field instead of
 * repeating lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * requires the root to be a ConstraintLayout and looks each child up by ID in a fixed order. It
 * stops at the first absent view and throws with that view's resource name, and otherwise hands
 * every view to the private constructor.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.like.CommentLikeView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommentReplyContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flReplyContent;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivReply;

  @NonNull
  public final CommentLikeView ivReplyLike;

  @NonNull
  public final LinearLayout llAuthorTag;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout llReplyName;

  @NonNull
  public final TextView tvAuthorTag;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvReplayContent;

  @NonNull
  public final TextView tvReplayName;

  @NonNull
  public final TextView tvReplyAuthorTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter.
   * Eight parameters are TextViews and three are ImageViews, so the argument order in bind must
   * match this list exactly; swapping two same-typed arguments still compiles but binds fields to
   * the wrong views.
   */
  private ItemCommentReplyContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flReplyContent,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivExpand, @NonNull ImageView ivMore,
      @NonNull ImageView ivReply, @NonNull CommentLikeView ivReplyLike,
      @NonNull LinearLayout llAuthorTag, @NonNull LinearLayout llBottomContainer,
      @NonNull LinearLayout llName, @NonNull ConstraintLayout llReplyName,
      @NonNull TextView tvAuthorTag, @NonNull TextView tvIp, @NonNull TextView tvName,
      @NonNull TextView tvReplay, @NonNull TextView tvReplayContent,
      @NonNull TextView tvReplayName, @NonNull TextView tvReplyAuthorTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flReplyContent = flReplyContent;
    this.ivAvatar = ivAvatar;
    this.ivExpand = ivExpand;
    this.ivMore = ivMore;
    this.ivReply = ivReply;
    this.ivReplyLike = ivReplyLike;
    this.llAuthorTag = llAuthorTag;
    this.llBottomContainer = llBottomContainer;
    this.llName = llName;
    this.llReplyName = llReplyName;
    this.tvAuthorTag = tvAuthorTag;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvReplay = tvReplay;
    this.tvReplayContent = tvReplayContent;
    this.tvReplayName = tvReplayName;
    this.tvReplyAuthorTag = tvReplyAuthorTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; with a null parent the inflater cannot
    // resolve the root's layout attributes against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params that suit the
    // parent's type, while leaving attachment to the next step. When attachToParent is true,
    // parent must be non-null, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.f1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before it is bound, so if bind throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyContentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed, which is then turned into the error message.
    int id;
    // Each lookup assigns id first and breaks on null. The success path returns from inside the
    // block, so the code after it runs only when a required view is missing.
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.l1;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches; null is the only failure signal used here.
      FrameLayout flReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (flReplyContent == null) {
        break missingId;
      }

      id = R.id.p2;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.F2;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.N2;
      ImageView ivReply = ViewBindings.findChildViewById(rootView, id);
      if (ivReply == null) {
        break missingId;
      }

      id = R.id.O2;
      // The generic lookup takes its type from this assignment, so a view with this ID that is not
      // a CommentLikeView throws ClassCastException here instead of breaking out.
      CommentLikeView ivReplyLike = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyLike == null) {
        break missingId;
      }

      id = R.id.y3;
      LinearLayout llAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorTag == null) {
        break missingId;
      }

      id = R.id.z3;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.P3;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.R3;
      ConstraintLayout llReplyName = ViewBindings.findChildViewById(rootView, id);
      if (llReplyName == null) {
        break missingId;
      }

      id = R.id.ra;
      TextView tvAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorTag == null) {
        break missingId;
      }

      id = R.id.db;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.xb;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.yb;
      TextView tvReplayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayContent == null) {
        break missingId;
      }

      id = R.id.Ab;
      TextView tvReplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayName == null) {
        break missingId;
      }

      id = R.id.Bb;
      TextView tvReplyAuthorTag = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyAuthorTag == null) {
        break missingId;
      }

      id = R.id.Nb;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root is cast again for the rootView
      // parameter and is passed twice, as rootView and clContainer.
      return new ItemCommentReplyContentBinding((ConstraintLayout) rootView, clContainer,
          flReplyContent, ivAvatar, ivExpand, ivMore, ivReply, ivReplyLike, llAuthorTag,
          llBottomContainer, llName, llReplyName, tvAuthorTag, tvIp, tvName, tvReplay,
          tvReplayContent, tvReplayName, tvReplyAuthorTag, tvTime);
    }
    // Example: if the R.id.O2 lookup returns null, id still equals R.id.O2, so getResourceName
    // yields its full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
