/*
 * Holds the views of an inflated LinearLayout screen: a nested action-bar binding, a TabLayout and
 * a ViewPager2, all required. inflate inflates R.layout.u without attaching it and passes the root
 * to bind. bind may also be called on a view inflated elsewhere. bind resolves the three children
 * by id in order and builds the instance only then. Otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityMineWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineWorksBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root for bind. A non-null parent is
    // required when attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWorksBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failed lookup. For example, a missing O6 leaves id at O6 and
    // Z7 is never searched.
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.O6;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Z7;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityMineWorksBinding((LinearLayout) rootView, binding_actionBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
