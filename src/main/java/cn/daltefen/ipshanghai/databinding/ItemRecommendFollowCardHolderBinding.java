/*
 * Binds a card item whose CardView root holds a user head image, an author text and a
 * NormalFollowView button. Construction runs from inflate to inflateWithParent to bind, which
 * collects the three children in order. The caller then gets a binding whose fields are all
 * non-null, or an exception naming the first id not found.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRecommendFollowCardHolderBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final AppCompatTextView author;

  @NonNull
  public final NormalFollowView followButton;

  private ItemRecommendFollowCardHolderBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView mImgUserHead, @NonNull AppCompatTextView mTextAuthor,
      @NonNull NormalFollowView mTxtFollowBtn) {
    this.root = rootView;
    this.userHead = mImgUserHead;
    this.author = mTextAuthor;
    this.followButton = mTxtFollowBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate calls here with a null parent and false, so the view gets no parent layout params
    // and stays detached; attachToParent true needs a non-null parent, because the next step calls
    // parent.addView.
    View view = inflater.inflate(R.layout.U1, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.U5;
      ShapeableImageView mImgUserHead = ViewBindings.findChildViewById(rootView, id);
      if (mImgUserHead == null) {
        break missingId;
      }

      id = R.id.Q6;
      AppCompatTextView mTextAuthor = ViewBindings.findChildViewById(rootView, id);
      if (mTextAuthor == null) {
        break missingId;
      }

      id = R.id.k7;
      // The follow button is requested as a NormalFollowView, and the generic lookup casts on
      // assignment, so a view of a different type under this id fails with ClassCastException.
      NormalFollowView mTxtFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFollowBtn == null) {
        break missingId;
      }

      return new ItemRecommendFollowCardHolderBinding((CardView) rootView, mImgUserHead,
          mTextAuthor, mTxtFollowBtn);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName turns
    // that integer into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRecommendFollowCardHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }
}
