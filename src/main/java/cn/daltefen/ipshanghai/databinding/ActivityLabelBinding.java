/*
 * Binds the label screen's layout to typed fields for a RecyclerView, a SmartRefreshLayout and an
 * included toolbar. The layout's root is a StateSwitchLayout that also serves as stateView.
 * inflate creates the views, and bind resolves them by id in a fixed order, wrapping the toolbar
 * in its own binding. The first missing id aborts binding with a NullPointerException that names
 * it.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLabelBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Same instance as the private rootView returned by getRoot.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final LayoutLabelToolbarBinding toolbar;

  private ActivityLabelBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateSwitchLayout stateView, @NonNull LayoutLabelToolbarBinding toolbar) {
    this.rootView = rootView;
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
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run recycler_view, smart_refresh, then toolbar, so the earliest missing id in that
    // order is the one named.
    missingId: {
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

      // The root is the state view itself, so it is cast rather than searched for. A root of
      // another class throws ClassCastException here, after recycler_view and smart_refresh were
      // found.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any failure inside the toolbar binding's own bind propagates out of this call.
      LayoutLabelToolbarBinding binding_toolbar = LayoutLabelToolbarBinding.bind(toolbar);

      return new ActivityLabelBinding((StateSwitchLayout) rootView, recyclerView, smartRefresh,
          stateView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
