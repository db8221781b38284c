/*
 * Holds typed references to the income center layout's action bar binding, tab layout and
 * ViewPager2. Both inflate overloads inflate the layout and pass its LinearLayout root to bind.
 * bind checks three ids in order and stops at the first missing one with a NullPointerException
 * that names it. The action bar id resolves to an included layout, which is wrapped in its own
 * binding.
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

public final class ActivityIncomeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIncomeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_income_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncomeCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // With m_tab_layout missing, the break leaves id at that value, and the message reads "Missing
    // required view with ID: cn.daltefen.ipshanghai:id/m_tab_layout".
    missingId: {
      // Looked up under R.id.bar; the view found is the included layout's root and is wrapped by
      // LayoutActionBarSingleButtonImgBinding.
      id = R.id.bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.m_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.m_view_pager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all three views are found, so a root of
      // another class fails with ClassCastException rather than the missing-view error.
      return new ActivityIncomeCenterBinding((LinearLayout) rootView, binding_actionBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
