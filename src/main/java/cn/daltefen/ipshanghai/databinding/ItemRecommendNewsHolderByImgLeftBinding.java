/*
 * Builds the left-image variant of the news card binding. It finds a ConstraintLayout, an image,
 * author, description and title texts, and a WatermarkView beneath a CardView root and keeps them
 * in final fields. Its lookups, their order and its error path match
 * ItemRecommendNewsHolderByImgBigBinding, but it inflates R.layout.W1 instead. A caller gets a
 * binding from inflate, from inflateWithParent or by calling bind on an existing view, and every
 * path ends in bind's checks.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

public final class ItemRecommendNewsHolderByImgLeftBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final WatermarkView watermark;

  private ItemRecommendNewsHolderByImgLeftBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout mConstraintLayout, @NonNull AppCompatImageView mImg,
      @NonNull AppCompatTextView mTextAuthor, @NonNull AppCompatTextView mTextDesc,
      @NonNull AppCompatTextView mTextTitle, @NonNull WatermarkView mWaterMark) {
    this.root = rootView;
    this.constraintLayout = mConstraintLayout;
    this.img = mImg;
    this.author = mTextAuthor;
    this.desc = mTextDesc;
    this.title = mTextTitle;
    this.watermark = mWaterMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgLeftBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the parent can shape its layout
    // params; parent.addView runs only when attachToParent is true, which requires a non-null
    // parent.
    View view = inflater.inflate(R.layout.W1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgLeftBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out past the constructor to the error path, so at most one id is
    // reported even when several children are missing.
    missingId: {
      id = R.id.q4;
      ConstraintLayout mConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayout == null) {
        break missingId;
      }

      id = R.id.z5;
      AppCompatImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }

      id = R.id.Q6;
      AppCompatTextView mTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTextAuthor == null) {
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

      id = R.id.d8;
      // The WatermarkView is checked last, so a layout missing both it and an earlier child
      // reports the earlier one; for example, with the title (R.id.T6) and the watermark both
      // absent, the error names T6.
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      return new ItemRecommendNewsHolderByImgLeftBinding((CardView) rootView, mConstraintLayout,
          mImg, mTextAuthor, mTextDesc, mTextTitle, mWaterMark);
    }
    // A failed lookup is signalled by throwing rather than by returning null, so callers never
    // receive a binding with an unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
