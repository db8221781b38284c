/*
 * Holds typed references to the views of the video collection screen layout: a state-switching
 * root, a frame container, a refreshing list and an included toolbar. inflate builds the layout
 * and hands its root to bind. bind resolves each required child by id in a fixed order and stops
 * at the first one it cannot find. The toolbar include is wrapped in its own binding, so its
 * children are reached through the toolbar field.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityVideoCollectionBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * This is the same object that getRoot returns, because bind casts the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutImageCollectionToolbarBinding toolbar;

  private ActivityVideoCollectionBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout parentContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateView,
      @NonNull LayoutImageCollectionToolbarBinding toolbar) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // left to the check below, and when attachToParent is true that check needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCollectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be named in the error.
    int id;
    // A break skips every later lookup, so only the first absent view in this order is reported.
    // For example, with smart_refresh absent, id is R.id.smart_refresh when the block exits and
    // toolbar is never checked.
    missingId: {
      id = R.id.parent_container;
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding resolves the included layout's own children and can throw for one of
      // them before this constructor runs.
      LayoutImageCollectionToolbarBinding toolbarBinding = LayoutImageCollectionToolbarBinding.bind(toolbar);

      return new ActivityVideoCollectionBinding((StateSwitchLayout) rootView, parentContainer,
          recyclerView, smartRefresh, stateView, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
