/*
 * Gives typed access to a bottom bar layout rooted in a LinearLayout. It holds a comment-switch
 * frame with its image and text, collect and share images, a comment input text and an
 * AmericanDetailLike view. bind resolves the seven children in a fixed order and stops at the
 * first one missing; the inflate overloads only produce the root view and hand it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.like.AmericanDetailLike;

public final class LayoutAmericanBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSwitchComment;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSwitchComment;

  /**
   * The view with this id must be an AmericanDetailLike, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AmericanDetailLike likeView;

  @NonNull
  public final TextView tvCommentInput;

  @NonNull
  public final TextView tvSwitchComment;

  private LayoutAmericanBottomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSwitchComment, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull ImageView ivSwitchComment,
      @NonNull AmericanDetailLike likeView, @NonNull TextView tvCommentInput,
      @NonNull TextView tvSwitchComment) {
    this.rootView = rootView;
    this.flSwitchComment = flSwitchComment;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivSwitchComment = ivSwitchComment;
    this.likeView = likeView;
    this.tvCommentInput = tvCommentInput;
    this.tvSwitchComment = tvSwitchComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmericanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here still lets parent supply layout params. The flag is honoured by
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmericanBottomBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // The seven lookups run in field order, and id is overwritten before each one, so it always
    // names the view being looked up.
    missingId: {
      id = R.id.m1;
      FrameLayout flSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (flSwitchComment == null) {
        break missingId;
      }

      id = R.id.y2;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.T2;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImageView ivSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchComment == null) {
        break missingId;
      }

      id = R.id.u3;
      AmericanDetailLike likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.xa;
      TextView tvCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInput == null) {
        break missingId;
      }

      id = R.id.Kb;
      TextView tvSwitchComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new LayoutAmericanBottomBinding((LinearLayout) rootView, flSwitchComment, ivCollect,
          ivShare, ivSwitchComment, likeView, tvCommentInput, tvSwitchComment);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing likeView leaves id at R.id.u3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutAmericanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
