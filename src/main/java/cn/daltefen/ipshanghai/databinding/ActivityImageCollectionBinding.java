/*
 * Binds the image collection screen, whose layout root is a StateSwitchLayout that also serves as
 * its state view. inflate builds the tree from R.layout.m and passes its root to bind. bind finds
 * a FrameLayout, a RecyclerView and a SmartRefreshLayout, then turns the included toolbar layout
 * into LayoutImageCollectionToolbarBinding. A missing ID ends bind with an exception that names
 * it.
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

public final class ActivityImageCollectionBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  /**
   * A child of the root found under R.id.r8, not the root itself.
   */
  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * After bind this holds the same object as rootView.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutImageCollectionToolbarBinding toolbar;

  private ActivityImageCollectionBinding(@NonNull StateSwitchLayout rootView,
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
  public static ActivityImageCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated view; attaching is then done by hand.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order r8, h9, E9, ea. The first absent one is the ID named in the
      // exception.
      id = R.id.r8;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.h9;
      RecyclerView imageCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (imageCollectionRv == null) {
        break missingId;
      }

      id = R.id.E9;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root view itself serves as the state view
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      // The root was cast just above, so a root that is not a StateSwitchLayout throws
      // ClassCastException before this lookup.
      id = R.id.ea;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built last, after all plain lookups have succeeded.
      LayoutImageCollectionToolbarBinding toolbarBinding = LayoutImageCollectionToolbarBinding.bind(toolbar);

      // rootView and stateView receive the same object; this cast repeats one that already
      // succeeded.
      return new ActivityImageCollectionBinding((StateSwitchLayout) rootView, flParent,
          imageCollectionRv, refreshLayout, stateView, toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
