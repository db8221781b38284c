/*
 * Binds a large-image news card: a CardView root holding a ConstraintLayout, an image, author,
 * description and title texts, and a WatermarkView. The same six ids are resolved in the same
 * order as in ItemRecommendNewsHolderByImgLeftBinding, and only the inflated layout differs. bind
 * walks the ids one by one inside a labelled block, so the first null lookup jumps out and the
 * shared error path reports that id. When all six resolve, the root and the children are stored in
 * final fields for getRoot and for callers.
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

public final class ItemRecommendNewsHolderByImgBigBinding implements ViewBinding {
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

  private ItemRecommendNewsHolderByImgBigBinding(@NonNull CardView rootView,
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
  public static ItemRecommendNewsHolderByImgBigBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so the method can return a binding for the
    // inflated view itself and add it to parent only on request; calling inflate gives a detached
    // view.
    View view = inflater.inflate(R.layout.V1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgBigBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block because the error path after the block must read
    // whichever id was being resolved when the break happened.
    int id;
    missingId: {
      id = R.id.q4;
      // Example: if the ConstraintLayout and the image resolve but the author does not, id is
      // R.id.Q6 at the break and the exception names that resource.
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
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      // The cast to CardView is the last step, and by this point all six children have been
      // checked non-null, as their @NonNull fields require.
      return new ItemRecommendNewsHolderByImgBigBinding((CardView) rootView, mConstraintLayout,
          mImg, mTextAuthor, mTextDesc, mTextTitle, mWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecommendNewsHolderByImgBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
