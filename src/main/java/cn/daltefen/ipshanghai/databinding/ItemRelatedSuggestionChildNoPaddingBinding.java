/*
 * Binds the views of one layout whose root is a CardView. Both inflate overloads build the view
 * tree and then hand its root to bind. bind finds nine required child views by ID and wraps them,
 * together with the root, in an immutable holder whose public fields give direct access to each
 * view. If a child is missing, construction stops with a NullPointerException that names that
 * child's resource.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedSuggestionChildNoPaddingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as a CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public field is final and set once in the constructor, and bind never passes null, so
   * each field holds a live view for as long as the binding exists.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final AppCompatImageView mImgDelete;

  @NonNull
  public final AppCompatImageView mImgTabCategoryRecommend;

  @NonNull
  public final AppCompatTextView mTextDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WatermarkView watermarkView;

  /**
   * Private, so bind is the only way to build an instance, and every lookup has succeeded before
   * the constructor runs.
   */
  private ItemRelatedSuggestionChildNoPaddingBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivCover,
      @NonNull LinearLayout llUserInfo, @NonNull AppCompatImageView mImgDelete,
      @NonNull AppCompatImageView mImgTabCategoryRecommend,
      @NonNull AppCompatTextView mTextDesc, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvTitle, @NonNull WatermarkView watermarkView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.llUserInfo = llUserInfo;
    this.mImgDelete = mImgDelete;
    this.mImgTabCategoryRecommend = mImgTabCategoryRecommend;
    this.mTextDesc = mTextDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so bind always receives the layout's own root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.Y1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedSuggestionChildNoPaddingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A failed search breaks out of this
    // labelled block past the return, so id still holds the ID that was not found. The order is
    // fixed: if both R.id.V3 and R.id.mb are absent, R.id.V3 is the one reported.
    missingId: {
      id = R.id.p2;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.B2;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.V3;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.H5;
      AppCompatImageView mImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (mImgDelete == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatImageView mImgTabCategoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mImgTabCategoryRecommend == null) {
        break missingId;
      }

      id = R.id.R6;
      AppCompatTextView mTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTextDesc == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Ob;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Gc;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // The layout's root must be a CardView; any other root type fails this cast with a
      // ClassCastException.
      return new ItemRelatedSuggestionChildNoPaddingBinding((CardView) rootView, ivAvatar, ivCover,
          llUserInfo, mImgDelete, mImgTabCategoryRecommend, mTextDesc, tvName, tvTitle,
          watermarkView);
    }
    // Reached only through a break; the numeric ID is turned into its resource name so the message
    // points at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
