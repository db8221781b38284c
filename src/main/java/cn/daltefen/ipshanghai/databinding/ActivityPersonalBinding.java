/*
 * Binds an inflated screen whose root is a StateSwitchLayout to a nested personal-toolbar binding,
 * a RecyclerView and a SmartRefreshLayout. The stateSwitch field ends up as the same object as
 * root. inflate inflates R.layout.y and passes the root to bind, which can also be called on an
 * existing view. bind searches three ids in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Typed as StateSwitchLayout, so getRoot returns that type and the root must be one.
   */
  @NonNull
  private final StateSwitchLayout root;

  @NonNull
  public final LayoutPersonalToolbarBinding toolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateSwitchLayout stateSwitch;

  private ActivityPersonalBinding(@NonNull StateSwitchLayout rootView,
      @NonNull LayoutPersonalToolbarBinding toolbar, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateSwitch) {
    this.root = rootView;
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's root, which must be the
    // StateSwitchLayout. A non-null parent is needed when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Only f2, h9 and E9 are searched, and id holds whichever one failed. For example, a missing
    // h9 reports h9 and E9 is never looked up.
    missingId: {
      id = R.id.f2;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutPersonalToolbarBinding binding_toolbar = LayoutPersonalToolbarBinding.bind(toolbar);

      id = R.id.h9;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.E9;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root view is itself the state switch layout
      StateSwitchLayout stateSwitch = (StateSwitchLayout) rootView;

      // A rootView that is not a StateSwitchLayout fails with ClassCastException at the cast
      // above, after all three lookups have succeeded.
      return new ActivityPersonalBinding((StateSwitchLayout) rootView, binding_toolbar, recycler,
          smartRefresh, stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
