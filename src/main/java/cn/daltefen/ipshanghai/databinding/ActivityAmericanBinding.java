/*
 * Gives typed, final references to the views of one inflated layout whose root is a
 * StateSwitchLayout, so callers need no repeated id lookups. The two inflate methods build the
 * view tree and pass its root to bind; bind can also be called directly on a root that is already
 * inflated. bind looks up each required child in a fixed order and wraps two included sub-layouts
 * in their own binding classes. It then either returns an instance with every field set or throws,
 * naming the first view it could not find.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.media.MediaSuspendView;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAmericanBinding implements ViewBinding {
  /**
   * This is the same object as stateView, since bind casts the root for both. It is kept
   * separately so getRoot can return it with the StateSwitchLayout type.
   */
  @NonNull
  private final StateSwitchLayout rootView;

  /**
   * This is a nested binding rather than a View: bind finds the included layout's root by id and
   * wraps it, so its children are reached through this object.
   */
  @NonNull
  public final LayoutAmericanBottomBinding bottomLayout;

  @NonNull
  public final LayoutAmericanToolbarBinding toolbarLayout;

  @NonNull
  public final MediaSuspendView mediaSuspendView;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateSwitchLayout stateView;

  private ActivityAmericanBinding(@NonNull StateSwitchLayout rootView,
      @NonNull LayoutAmericanBottomBinding bottomLayout,
      @NonNull LayoutAmericanToolbarBinding toolbarLayout,
      @NonNull MediaSuspendView mediaSuspendView, @NonNull FrameLayout parentContainer,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.toolbarLayout = toolbarLayout;
    this.mediaSuspendView = mediaSuspendView;
    this.parentContainer = parentContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAmericanBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAmericanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachment off so the inflater can build layout params for
    // the root from it; attaching happens separately just below. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAmericanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.Y1;
      // The search covers the descendants of rootView, not the root itself. A null result leaves
      // the labelled block and reaches the exception at its end.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; its own bind call checks that layout's
      // children and can throw on its own.
      LayoutAmericanBottomBinding binding_bottomLayout = LayoutAmericanBottomBinding.bind(bottomLayout);

      id = R.id.f2;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      LayoutAmericanToolbarBinding binding_toolbarLayout = LayoutAmericanToolbarBinding.bind(toolbarLayout);

      id = R.id.g8;
      MediaSuspendView mediaSuspendView = ViewBindings.findChildViewById(rootView, id);
      if (mediaSuspendView == null) {
        break missingId;
      }

      id = R.id.r8;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.h9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.u9;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.E9;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so stateView and getRoot always return the same
      // object. A root of any other type throws ClassCastException here, after all the lookups
      // have passed.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      return new ActivityAmericanBinding((StateSwitchLayout) rootView, binding_bottomLayout,
          binding_toolbarLayout, mediaSuspendView, parentContainer, recyclerView, scrollView,
          smartRefresh, stateView);
    }
    // This point is reached only through a break, with id holding the first view that was not
    // found. getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
