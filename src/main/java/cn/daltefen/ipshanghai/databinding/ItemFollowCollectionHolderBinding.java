/*
 * Holds the views of the item_follow_collection_holder layout: a ConstraintLayout with a
 * NormalFollowView, a description text, a user name text and a ShapeableImageView logo. inflate
 * builds the layout and passes its root to bind. bind looks up the four children in order and
 * hands them to the private constructor. The first child not found ends the lookups and is named
 * in the thrown NullPointerException. The binding sets no text, image or listener; it only holds
 * the views.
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
import cn.daltefen.ipshanghai.widget.follow.NormalFollowView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFollowCollectionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalFollowView follow;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ShapeableImageView userLogo;

  /**
   * Parameters use the layout's ID names and are stored under shorter field names: btnFollow
   * becomes follow, mTxtDesc desc, mTxtUserName userName and mUserLogo userLogo.
   */
  private ItemFollowCollectionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalFollowView btnFollow, @NonNull AppCompatTextView mTxtDesc,
      @NonNull AppCompatTextView mTxtUserName, @NonNull ShapeableImageView mUserLogo) {
    this.rootView = rootView;
    this.follow = btnFollow;
    this.desc = mTxtDesc;
    this.userName = mTxtUserName;
    this.userLogo = mUserLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only provides layout params; attaching is done below
    // when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_follow_collection_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowCollectionHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btnFollow;
      NormalFollowView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.mTxtDesc;
      AppCompatTextView mTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTxtDesc == null) {
        break missingId;
      }

      id = R.id.mTxtUserName;
      AppCompatTextView mTxtUserName = ViewBindings.findChildViewById(rootView, id);
      if (mTxtUserName == null) {
        break missingId;
      }

      id = R.id.mUserLogo;
      ShapeableImageView mUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (mUserLogo == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemFollowCollectionHolderBinding((ConstraintLayout) rootView, btnFollow, mTxtDesc,
          mTxtUserName, mUserLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
