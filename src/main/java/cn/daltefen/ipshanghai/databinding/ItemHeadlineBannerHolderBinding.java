/*
 * Binds the item_headline_banner_holder layout, a ConstraintLayout with a banner image and a title
 * text view. inflate builds the layout and hands the root to bind, which looks up the two children
 * by ID and builds the binding through the private constructor, or throws naming the ID not found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHeadlineBannerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView title;

  private ItemHeadlineBannerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mImgHomeBanner, @NonNull AppCompatTextView mTitle) {
    this.rootView = rootView;
    // The layout ID mImgHomeBanner is stored as banner and mTitle as title.
    this.banner = mImgHomeBanner;
    this.title = mTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlineBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlineBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so this call returns the layout's root, not parent; the root is
    // added by hand when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_headline_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlineBannerHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mImgHomeBanner;
      AppCompatImageView mImgHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (mImgHomeBanner == null) {
        break missingId;
      }

      id = R.id.mTitle;
      AppCompatTextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      return new ItemHeadlineBannerHolderBinding((ConstraintLayout) rootView, mImgHomeBanner,
          mTitle);
    }
    // The exception names R.id.mImgHomeBanner when the image is absent, even if the title is
    // absent too, since the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
