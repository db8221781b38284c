/*
 * Gives typed, final references to a layout rooted at a StateSwitchLayout, holding a FrameLayout,
 * a RecyclerView, a SmartRefreshLayout and an included toolbar layout. inflate builds the view
 * tree and passes the root to bind. bind resolves the children in a fixed order and either returns
 * an instance with every field non-null or throws, naming the first id it could not find.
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

public final class ActivityAudioCollectionBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final FrameLayout parentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateSwitchLayout stateView;

  /**
   * This is a nested binding for the included toolbar layout, built from the view found at its id,
   * so the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutAudioCollectionToolbarBinding toolbar;

  private ActivityAudioCollectionBinding(@NonNull StateSwitchLayout rootView,
      @NonNull FrameLayout parentContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateView,
      @NonNull LayoutAudioCollectionToolbarBinding toolbar) {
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
  public static ActivityAudioCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCollectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.r8;
      // The variable's declared type sets the class that findChildViewById returns. A view of
      // another class at this id therefore throws ClassCastException instead of taking the
      // missing-id path.
      FrameLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.h9;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.E9;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root that is not a StateSwitchLayout throws
      // ClassCastException before the toolbar is even checked.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.ea;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included layout's root is checked here; the nested bind verifies that layout's
      // children and throws on its own if one is absent.
      LayoutAudioCollectionToolbarBinding binding_toolbar = LayoutAudioCollectionToolbarBinding.bind(toolbar);

      return new ActivityAudioCollectionBinding((StateSwitchLayout) rootView, parentContainer,
          recyclerView, smartRefresh, stateView, binding_toolbar);
    }
    // This point is reached only through a break; id then holds the first view not found, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
