/*
 * Binds a card layout (R.layout.i1, with a CardView root) to twelve child views found by ID,
 * including the custom CommunityLike, NormalFollowView and WatermarkView widgets. Both inflate
 * overloads load the layout and pass its root to bind. bind looks each ID up in a fixed order,
 * stops at the first absent one and throws with its resource name, and otherwise passes all views
 * to the private constructor. The constructor's parameter names follow bind's lookup variables,
 * while the public fields use different names, so the link between the two exists only in the
 * constructor's assignments.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;
import cn.daltefen.ipshanghai.widget.like.CommunityLike;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCommunityCardViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Receives the constructor parameter ivComment, found under R.id.z2; each later field takes the
   * parameter in the same position, under a new name.
   */
  @NonNull
  public final AppCompatImageView commentIcon;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final AppCompatImageView newsCover;

  @NonNull
  public final CommunityLike praiseView;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final NormalFollowView followView;

  @NonNull
  public final AppCompatTextView userNameText;

  @NonNull
  public final WatermarkView watermarkView;

  @NonNull
  public final TextView commentNumberText;

  /**
   * Three parameters are AppCompatImageView and three are AppCompatTextView, so the argument order
   * in bind must match this list; a swap compiles but points fields at the wrong views.
   */
  private ItemCommunityCardViewHolderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivComment, @NonNull LinearLayout llComment,
      @NonNull AppCompatImageView mImgNewsCover, @NonNull CommunityLike mImgPraise,
      @NonNull AppCompatImageView mImgShare, @NonNull ShapeableImageView mImgUserHead,
      @NonNull AppCompatTextView mTextDesc, @NonNull AppCompatTextView mTextTitle,
      @NonNull NormalFollowView mTxtFollow, @NonNull AppCompatTextView mTxtUserName,
      @NonNull WatermarkView mWaterMark, @NonNull TextView tvCommentNumber) {
    this.rootView = rootView;
    // The field-to-parameter renaming happens only in these assignments; renaming a field needs
    // changes here and in callers, not in bind.
    this.commentIcon = ivComment;
    this.commentContainer = llComment;
    this.newsCover = mImgNewsCover;
    this.praiseView = mImgPraise;
    this.shareIcon = mImgShare;
    this.userHead = mImgUserHead;
    this.descText = mTextDesc;
    this.titleText = mTextTitle;
    this.followView = mTxtFollow;
    this.userNameText = mTxtUserName;
    this.watermarkView = mWaterMark;
    this.commentNumberText = tvCommentNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root to parent by hand, which requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.i1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityCardViewHolderBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still names the failed lookup for the
    // error message.
    int id;
    missingId: {
      id = R.id.z2;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.D3;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.M5;
      AppCompatImageView mImgNewsCover = ViewBindings.findChildViewById(rootView, id);
      if (mImgNewsCover == null) {
        break missingId;
      }

      id = R.id.N5;
      // The generic lookup's type comes from this assignment, so a view with this ID that is not a
      // CommunityLike throws ClassCastException here rather than breaking out.
      CommunityLike mImgPraise = ViewBindings.findChildViewById(rootView, id);
      if (mImgPraise == null) {
        break missingId;
      }

      id = R.id.R5;
      AppCompatImageView mImgShare = ViewBindings.findChildViewById(rootView, id);
      if (mImgShare == null) {
        break missingId;
      }

      id = R.id.U5;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.R6;
      AppCompatTextView mTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextDesc == null) {
        break missingId;
      }

      id = R.id.T6;
      AppCompatTextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }

      id = R.id.j7;
      // The same typing rule applies: the view under R.id.j7 must be a NormalFollowView, or the
      // assignment throws ClassCastException.
      NormalFollowView mTxtFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFollow == null) {
        break missingId;
      }

      id = R.id.O7;
      AppCompatTextView mTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtUserName == null) {
        break missingId;
      }

      id = R.id.d8;
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      id = R.id.ya;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the CardView cast runs last, so a wrong
      // root type is reported as ClassCastException only for a layout whose children are all
      // present.
      return new ItemCommunityCardViewHolderBinding((CardView) rootView, ivComment, llComment,
          mImgNewsCover, mImgPraise, mImgShare, mImgUserHead, mTextDesc, mTextTitle, mTxtFollow,
          mTxtUserName, mWaterMark, tvCommentNumber);
    }
    // Example: if R.id.d8 is absent, id still equals R.id.d8, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
