/*
 * Inflates or binds the item_home_search_holder layout and keeps typed references to its root
 * LinearLayout and four child views, so callers need no repeated lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds all
 * five views. The getters below the fields return three of those same views under shorter names,
 * while the container is read only through its public field.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class ItemHomeSearchHolderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
   * given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mClHomeContextContainer;

  @NonNull
  public final RecyclerView mHomeRecycler;

  @NonNull
  public final AppCompatImageView mImgHomeContextMore;

  @NonNull
  public final AppCompatTextView mTxtHomeContextTitle;

  private ItemHomeSearchHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mClHomeContextContainer, @NonNull RecyclerView mHomeRecycler,
      @NonNull AppCompatImageView mImgHomeContextMore,
      @NonNull AppCompatTextView mTxtHomeContextTitle) {
    this.rootView = rootView;
    this.mClHomeContextContainer = mClHomeContextContainer;
    this.mHomeRecycler = mHomeRecycler;
    this.mImgHomeContextMore = mImgHomeContextMore;
    this.mTxtHomeContextTitle = mTxtHomeContextTitle;
  }

  // The names the discover section holder reads these views under.
  public RecyclerView getHomeRecycler() { return mHomeRecycler; }
  public AppCompatImageView getHomeContextMore() { return mImgHomeContextMore; }
  public AppCompatTextView getHomeContextTitle() { return mTxtHomeContextTitle; }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so parent only supplies layout params, then attaches by hand when
   * asked; a true attachToParent therefore needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ItemHomeSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_search_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ItemHomeSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSearchHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id holding the
    // first view not found, checked in the order container, recycler, more icon, title.
    missingId: {
      id = R.id.mClHomeContextContainer;
      LinearLayout homeContextContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeContextContainer == null) {
        break missingId;
      }
      id = R.id.mHomeRecycler;
      RecyclerView homeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeRecycler == null) {
        break missingId;
      }
      id = R.id.mImgHomeContextMore;
      AppCompatImageView homeContextMore = ViewBindings.findChildViewById(rootView, id);
      if (homeContextMore == null) {
        break missingId;
      }
      id = R.id.mTxtHomeContextTitle;
      AppCompatTextView homeContextTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeContextTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemHomeSearchHolderBinding((LinearLayout) rootView, homeContextContainer,
          homeRecycler, homeContextMore, homeContextTitle);
    }
    // Turns the numeric id into its resource name so the message says which view is absent, e.g. a
    // layout lacking mHomeRecycler fails here with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
