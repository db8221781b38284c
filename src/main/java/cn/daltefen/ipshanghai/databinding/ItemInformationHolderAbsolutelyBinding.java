/*
 * Inflates or binds item_information_holder_absolutely, a CardView holding an image, two text
 * views and the app's own WatermarkView. Both inflate overloads end in bind, which finds the four
 * children in the order image, max title, text title, watermark and throws naming the first
 * missing one. bind alone calls the constructor, so a built instance always holds every view.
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
import cn.daltefen.ipshanghai.widget.WatermarkView;

public final class ItemInformationHolderAbsolutelyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView mImg;

  @NonNull
  public final AppCompatTextView mMaxTitle;

  @NonNull
  public final AppCompatTextView mTextTitle;

  /**
   * Typed as the app's WatermarkView, so bind finds it only if the view under mWaterMark is of
   * that class or a subclass.
   */
  @NonNull
  public final WatermarkView mWaterMark;

  private ItemInformationHolderAbsolutelyBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView mImg, @NonNull AppCompatTextView mMaxTitle,
      @NonNull AppCompatTextView mTextTitle, @NonNull WatermarkView mWaterMark) {
    this.rootView = rootView;
    this.mImg = mImg;
    this.mMaxTitle = mMaxTitle;
    this.mTextTitle = mTextTitle;
    this.mWaterMark = mWaterMark;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; attachToParent true adds the card by hand and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_information_holder_absolutely, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInformationHolderAbsolutelyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out leaves the id of the first view that
    // was not found.
    missingId: {
      id = R.id.mImg;
      AppCompatImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
        break missingId;
      }
      id = R.id.mMaxTitle;
      AppCompatTextView mMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (mMaxTitle == null) {
        break missingId;
      }
      id = R.id.mTextTitle;
      AppCompatTextView mTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTextTitle == null) {
        break missingId;
      }
      id = R.id.mWaterMark;
      WatermarkView mWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (mWaterMark == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root other than CardView throws
      // ClassCastException.
      return new ItemInformationHolderAbsolutelyBinding((CardView) rootView, mImg, mMaxTitle,
          mTextTitle, mWaterMark);
    }
    // Reports the missing view by resource name, e.g. mWaterMark when the layout lacks that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
