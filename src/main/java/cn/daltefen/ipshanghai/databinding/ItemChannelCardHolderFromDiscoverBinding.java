/*
 * Binds the R.layout.Y0 layout, whose root must be a CardView, to a ConstraintLayout, a
 * ShapeableImageView and two AppCompatTextViews. Every path leads from an inflate overload, or
 * from a caller holding an inflated view, into bind. bind looks up the four children by id in
 * order and builds the binding once all exist. The first id that resolves to nothing is reported
 * through a NullPointerException carrying its resource name, and no partial binding is returned.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemChannelCardHolderFromDiscoverBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView imgCategory;

  @NonNull
  public final AppCompatTextView txtCategoryName;

  @NonNull
  public final AppCompatTextView txtCategoryNameEnglish;

  private ItemChannelCardHolderFromDiscoverBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ShapeableImageView imgCategory,
      @NonNull AppCompatTextView txtCategoryName,
      @NonNull AppCompatTextView txtCategoryNameEnglish) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imgCategory = imgCategory;
    this.txtCategoryName = txtCategoryName;
    this.txtCategoryNameEnglish = txtCategoryNameEnglish;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no LayoutParams from a parent until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.Y0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelCardHolderFromDiscoverBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each null lookup breaks to this label, skipping the remaining lookups and leaving id at the
    // failing entry. For example, if R.id.q4 is found and R.id.F5 is missing, R.id.d7 and R.id.f7
    // are never searched and R.id.F5 is named.
    missingId: {
      id = R.id.q4;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.F5;
      ShapeableImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.d7;
      AppCompatTextView txtCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryName == null) {
        break missingId;
      }

      id = R.id.f7;
      AppCompatTextView txtCategoryNameEnglish = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryNameEnglish == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException for any other root type.
      return new ItemChannelCardHolderFromDiscoverBinding((CardView) rootView, constraintLayout,
          imgCategory, txtCategoryName, txtCategoryNameEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
