/*
 * Binds the activity-detail layout to typed fields: three included sections, a cover image, a
 * container, tabs, two texts and a pager. The root view is itself the state-switch layout. inflate
 * produces the tree and hands its root to bind. bind resolves each child by id, wraps the included
 * sections in their own bindings, and throws with the resource name of the first id that is
 * missing.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.daltefen.ipshanghai.R;

import com.google.android.material.tabs.TabLayout;
import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class ActivityActDetailBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final LayoutActDetailToolbarBinding toolbar;

  @NonNull
  public final LayoutActDetailBottomBinding bottomBar;

  @NonNull
  public final LayoutActDetailBottomDeclarationBinding bottomDeclaration;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout parentContainer;

  /**
   * Refers to the same object as rootView, exposed under a second name, and is not a separate
   * child.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives views already resolved by bind; nothing is looked up here.
   */
  private ActivityActDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull LayoutActDetailToolbarBinding toolbar,
      @NonNull LayoutActDetailBottomBinding bottomBar,
      @NonNull LayoutActDetailBottomDeclarationBinding bottomDeclaration,
      @NonNull ImageView ivCover, @NonNull FrameLayout parentContainer,
      @NonNull StateSwitchLayout stateView, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
    this.bottomDeclaration = bottomDeclaration;
    this.ivCover = ivCover;
    this.parentContainer = parentContainer;
    this.stateView = stateView;
    this.tabLayout = tabLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the layout root, which
    // bind casts. addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.H;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Each included section is bound by its own binding class right after it is found, so a
      // fault inside the toolbar surfaces before the bottom bar is checked.
      LayoutActDetailToolbarBinding binding_toolbar = LayoutActDetailToolbarBinding.bind(toolbar);

      id = R.id.I;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Bound only after the toolbar lookup has succeeded; the bottom bar's own children are
      // checked by its binding.
      LayoutActDetailBottomBinding binding_bottomBar = LayoutActDetailBottomBinding.bind(bottomBar);

      id = R.id.J;
      View bottomDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (bottomDeclaration == null) {
        break missingId;
      }
      // The declaration strip is the last included section; a failure inside its binding is thrown
      // before the cover image is examined.
      LayoutActDetailBottomDeclarationBinding binding_bottomDeclaration = LayoutActDetailBottomDeclarationBinding.bind(bottomDeclaration);

      id = R.id.C2;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.u8;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // Takes the root itself instead of searching by id, so this step can never trigger the
      // missing-view path; it throws ClassCastException if the root is another type.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.U9;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.Qa;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.Yb;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Oc;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all lookups succeed; the root passed here and stateView are the same
      // instance.
      return new ActivityActDetailBinding((StateSwitchLayout) rootView, binding_toolbar,
          binding_bottomBar, binding_bottomDeclaration, ivCover, parentContainer,
          stateView, tabLayout, tvDesc, tvTitle, viewPager);
    }
    // Only a break reaches this point, and id still holds the failed lookup; if the pager alone is
    // missing, the message names the pager's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
