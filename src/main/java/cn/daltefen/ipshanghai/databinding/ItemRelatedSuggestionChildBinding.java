/*
 * Binds a related-suggestion card: a CardView root holding an avatar, a cover image, a user info
 * row, a category image, name, title and vote texts, and a WatermarkView. bind resolves these
 * eight children strictly in that order and constructs the binding only once every one is found.
 * The first missing id aborts with a NullPointerException whose message names it. inflate and
 * inflateWithParent differ only in whether a parent is supplied and whether the new view is
 * attached to it before bind runs.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.WatermarkView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRelatedSuggestionChildBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vote;

  @NonNull
  public final WatermarkView watermark;

  /**
   * Private, so instances come only from bind, which has checked that every argument was found
   * non-null.
   */
  private ItemRelatedSuggestionChildBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull AppCompatImageView ivCover,
      @NonNull LinearLayout llUserInfo, @NonNull AppCompatImageView mImgTabCategoryRecommend,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvVote,
      @NonNull WatermarkView watermarkView) {
    this.root = rootView;
    this.avatar = ivAvatar;
    this.cover = ivCover;
    this.userInfo = llUserInfo;
    this.categoryImage = mImgTabCategoryRecommend;
    this.name = tvName;
    this.title = tvTitle;
    this.vote = tvVote;
    this.watermark = watermarkView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, as inflate passes it, but attachToParent must then be false,
    // because the attach step calls parent.addView.
    View view = inflater.inflate(R.layout.X1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id in the shared id variable, so the error path after the
      // block can resolve the name of whichever child failed.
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

      // llUserInfo is requested as a LinearLayout, so the view under R.id.V3 must be one, or the
      // assignment fails with ClassCastException instead of the missing-id error.
      id = R.id.V3;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatImageView mImgTabCategoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (mImgTabCategoryRecommend == null) {
        break missingId;
      }

      id = R.id.mb;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.Ob;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Tb;
      TextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // This is the last of eight checks; for example, if only the watermark is missing, the seven
      // earlier lookups succeed, id ends as R.id.Gc and the message names that resource.
      id = R.id.Gc;
      WatermarkView watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      return new ItemRelatedSuggestionChildBinding((CardView) rootView, ivAvatar, ivCover,
          llUserInfo, mImgTabCategoryRecommend, tvName, tvTitle, tvVote, watermarkView);
    }
    // getResourceName gives the full resource name for id, and concat appends it to the fixed
    // prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRelatedSuggestionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
