/*
 * Holds direct references to the views of the category collection screen, so callers do not have
 * to look them up again. inflate builds the view tree from R.layout.h and passes its root to bind.
 * bind finds twelve references under that root, one of them a nested binding for an included
 * layout, and either builds the instance or throws an exception that names the first ID it could
 * not find. Every reference is set once in the private constructor and is never reassigned. The
 * getters return those same instances under the names the screen uses.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCategoryCollectionBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is FrameLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateBack;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  /**
   * This is a binding for an included layout, not a View; it is built from the view found under
   * R.id.Y5.
   */
  @NonNull
  public final LayoutStateComponentsEmptyBinding mLayoutStateComponentsEmpty;

  @NonNull
  public final RecyclerView mSearchRecycler;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final AppCompatImageView mToolbarImage;

  @NonNull
  public final AppCompatTextView mTxtCategoryName;

  @NonNull
  public final AppCompatTextView mTxtCategoryNameEnglish;

  /**
   * Found by R.id.K9 among the root's descendants, so it is a different view from the FrameLayout
   * root.
   */
  @NonNull
  public final StateSwitchLayout state;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * this.
   */
  private ActivityCategoryCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivStateBack, @NonNull AppBarLayout mAppBarLayout,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull LayoutStateComponentsEmptyBinding mLayoutStateComponentsEmpty,
      @NonNull RecyclerView mSearchRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull AppCompatImageView mToolbarImage, @NonNull AppCompatTextView mTxtCategoryName,
      @NonNull AppCompatTextView mTxtCategoryNameEnglish, @NonNull StateSwitchLayout state,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.ivStateBack = ivStateBack;
    this.mAppBarLayout = mAppBarLayout;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mLayoutStateComponentsEmpty = mLayoutStateComponentsEmpty;
    this.mSearchRecycler = mSearchRecycler;
    this.mSmartRefresh = mSmartRefresh;
    this.mToolbarImage = mToolbarImage;
    this.mTxtCategoryName = mTxtCategoryName;
    this.mTxtCategoryNameEnglish = mTxtCategoryNameEnglish;
    this.state = state;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  // The names the category screen reads these views under.
  public SmartRefreshLayout getSmartRefresh() { return mSmartRefresh; }
  /**
   * Each getter returns the same instance as its matching public field, so reading through either
   * name reaches the same view.
   */
  public StateSwitchLayout getStateSwitchLayout() { return state; }
  public LayoutStateComponentsEmptyBinding getEmptyStateBinding() { return mLayoutStateComponentsEmpty; }
  public AppCompatTextView getCategoryName() { return mTxtCategoryName; }
  public AppCompatTextView getCategoryNameEnglish() { return mTxtCategoryNameEnglish; }
  public AppCompatImageView getStateBack() { return ivStateBack; }
  public RecyclerView getSearchRecycler() { return mSearchRecycler; }
  public AppBarLayout getAppBarLayout() { return mAppBarLayout; }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built unattached and the root element's
    // layout params are not taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater returns the parent
    // rather than the new root when it attaches; adding the root by hand keeps root pointing at
    // the inflated view that bind needs.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block knows which view was missing. Only a full pass reaches the return
    // inside.
    missingId: {
      id = R.id.Y2;
      AppCompatImageView stateBack = ViewBindings.findChildViewById(rootView, id);
      if (stateBack == null) {
        break missingId;
      }

      id = R.id.o4;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.p4;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.Y5;
      // Fetched as a plain View because it is passed to the included layout's binding rather than
      // stored directly.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // The nested binding is built at once, before the later IDs are checked, so any exception
      // its bind raises comes before a missing later ID could be reported.
      LayoutStateComponentsEmptyBinding emptyBinding = LayoutStateComponentsEmptyBinding.bind(empty);

      id = R.id.I6;
      RecyclerView searchRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchRecycler == null) {
        break missingId;
      }

      id = R.id.N6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.V6;
      AppCompatImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.d7;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.f7;
      AppCompatTextView categoryNameEnglish = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameEnglish == null) {
        break missingId;
      }

      id = R.id.K9;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      id = R.id.ea;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fa;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityCategoryCollectionBinding((FrameLayout) rootView, stateBack, appBarLayout,
          collapsingToolbar, emptyBinding, searchRecycler, smartRefresh, toolbarImage, categoryName,
          categoryNameEnglish, stateSwitchLayout, toolbar, toolbarTitle);
    }
    // Example: if both R.id.o4 and R.id.ea are absent, the break at o4 fires first, so id holds
    // R.id.o4 and the message names that entry. getResourceName turns the int into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
