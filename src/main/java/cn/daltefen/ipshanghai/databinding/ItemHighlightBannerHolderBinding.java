/*
 * Binds the item_highlight_banner_holder layout, whose root is a CardView holding a mask image, a
 * banner image and a title text view. inflate builds the layout and passes the root to bind. bind
 * looks up the three children by ID and hands them to the private constructor, passing the root
 * both as root and as card view. A child not found ends the lookups and is named in the thrown
 * NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHighlightBannerHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView mask;

  /**
   * Same object as the root returned by getRoot(), not a separate child view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView banner;

  @NonNull
  public final AppCompatTextView title;

  private ItemHighlightBannerHolderBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView backgroundFragmentHomeMask, @NonNull CardView mCardView,
      @NonNull AppCompatImageView mImgHomeBanner, @NonNull AppCompatTextView mTxtTitle) {
    this.rootView = rootView;
    // backgroundFragmentHomeMask is stored as mask, mImgHomeBanner as banner and mTxtTitle as
    // title.
    this.mask = backgroundFragmentHomeMask;
    this.cardView = mCardView;
    this.banner = mImgHomeBanner;
    this.title = mTxtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightBannerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_highlight_banner_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightBannerHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.backgroundFragmentHomeMask;
      AppCompatImageView backgroundFragmentHomeMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFragmentHomeMask == null) {
        break missingId;
      }

      // The root itself is the card view.
      CardView mCardView = (CardView) rootView;

      // The root was cast to CardView just above, so a root of another type fails with
      // ClassCastException at that cast, before the banner and title are searched; a missing mask
      // is still reported first.
      id = R.id.mImgHomeBanner;
      AppCompatImageView mImgHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (mImgHomeBanner == null) {
        break missingId;
      }

      id = R.id.mTxtTitle;
      AppCompatTextView mTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTxtTitle == null) {
        break missingId;
      }

      return new ItemHighlightBannerHolderBinding((CardView) rootView, backgroundFragmentHomeMask,
          mCardView, mImgHomeBanner, mTxtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
