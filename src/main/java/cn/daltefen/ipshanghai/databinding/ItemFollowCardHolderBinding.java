/*
 * Wraps the item_follow_card_holder layout, a ConstraintLayout with a ShapeableImageView for the
 * user head and a text view for the author. inflate creates the layout and hands its root to bind,
 * which looks up both children and passes them to the private constructor. If either child is
 * absent, bind throws a NullPointerException naming its ID.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFollowCardHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatTextView author;

  private ItemFollowCardHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView mImgUserHead, @NonNull AppCompatTextView mTextAuthor) {
    // this. is needed because the parameter has the same name as the field.
    this.rootView = rootView;
    this.userHead = mImgUserHead;
    this.author = mTextAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowCardHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_card_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only views below rootView are searched; rootView itself must be a ConstraintLayout, or the
   * cast when building the binding throws ClassCastException.
   */
  @NonNull
  public static ItemFollowCardHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mImgUserHead;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.mTextAuthor;
      AppCompatTextView mTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTextAuthor == null) {
        break missingId;
      }

      return new ItemFollowCardHolderBinding((ConstraintLayout) rootView, mImgUserHead,
          mTextAuthor);
    }
    // id is the ID of the lookup that broke out of the block: R.id.mImgUserHead if the head image
    // was not found, else R.id.mTextAuthor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
