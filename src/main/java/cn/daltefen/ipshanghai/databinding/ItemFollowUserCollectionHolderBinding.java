/*
 * Gives typed access to the item_follow_user_collection_holder layout, a ConstraintLayout holding
 * a RecyclerView and two text views. inflate builds the layout and passes the root to bind. bind
 * finds the three children by ID in order and hands them to the private constructor, or throws a
 * NullPointerException naming the first ID not found. The RecyclerView is only held here; this
 * class sets no adapter or layout manager on it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemFollowUserCollectionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView followUserRecycler;

  @NonNull
  public final AppCompatTextView followButton;

  @NonNull
  public final AppCompatTextView myFollow;

  /**
   * Stores mFollowUserRecycler as followUserRecycler, mTxtFollowBtn as followButton and
   * mTxtMyFollow as myFollow.
   */
  private ItemFollowUserCollectionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mFollowUserRecycler, @NonNull AppCompatTextView mTxtFollowBtn,
      @NonNull AppCompatTextView mTxtMyFollow) {
    this.rootView = rootView;
    this.followUserRecycler = mFollowUserRecycler;
    this.followButton = mTxtFollowBtn;
    this.myFollow = mTxtMyFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowUserCollectionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowUserCollectionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_user_collection_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowUserCollectionHolderBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.mFollowUserRecycler;
      RecyclerView mFollowUserRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mFollowUserRecycler == null) {
        break missingId;
      }

      id = R.id.mTxtFollowBtn;
      AppCompatTextView mTxtFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (mTxtFollowBtn == null) {
        break missingId;
      }

      id = R.id.mTxtMyFollow;
      AppCompatTextView mTxtMyFollow = ViewBindings.findChildViewById(rootView, id);
      if (mTxtMyFollow == null) {
        break missingId;
      }

      return new ItemFollowUserCollectionHolderBinding((ConstraintLayout) rootView,
          mFollowUserRecycler, mTxtFollowBtn, mTxtMyFollow);
    }
    // Example: if the recycler is found but mTxtFollowBtn is not, the second lookup breaks with id
    // equal to R.id.mTxtFollowBtn, and mTxtMyFollow is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
