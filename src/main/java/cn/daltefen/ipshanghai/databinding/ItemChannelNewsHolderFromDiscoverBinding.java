/*
 * Binds one card layout, rooted in a CardView, to typed fields for three image views and two text
 * views. Both inflate overloads end in bind, which also accepts a view that is already inflated.
 * bind finds each child once and then either returns a fully filled binding or throws, so callers
 * never get a partly bound one.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChannelNewsHolderFromDiscoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView btnRight;

  @NonNull
  public final ShapeableImageView categoryBanner;

  @NonNull
  public final AppCompatImageView tabCategoryRecommend;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final AppCompatTextView categoryNameDesc;

  private ItemChannelNewsHolderFromDiscoverBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView btnRight, @NonNull ShapeableImageView categoryBanner,
      @NonNull AppCompatImageView tabCategoryRecommend, @NonNull AppCompatTextView categoryName,
      @NonNull AppCompatTextView categoryNameDesc) {
    this.rootView = rootView;
    this.btnRight = btnRight;
    this.categoryBanner = categoryBanner;
    this.tabCategoryRecommend = tabCategoryRecommend;
    this.categoryName = categoryName;
    this.categoryNameDesc = categoryNameDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here and done by addView below. The parent still supplies layout
    // parameters, and bind always gets the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.Z0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelNewsHolderFromDiscoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null stops the rest, so only the earliest
      // missing view is named.
      id = R.id.E5;
      AppCompatImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.G5;
      ShapeableImageView categoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (categoryBanner == null) {
        break missingId;
      }

      id = R.id.T5;
      AppCompatImageView tabCategoryRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tabCategoryRecommend == null) {
        break missingId;
      }

      id = R.id.d7;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.e7;
      AppCompatTextView categoryNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameDesc == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemChannelNewsHolderFromDiscoverBinding((CardView) rootView, btnRight,
          categoryBanner, tabCategoryRecommend, categoryName, categoryNameDesc);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
