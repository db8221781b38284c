/*
 * Wraps an inflated LinearLayout screen and exposes four required children: a nested action-bar
 * binding, a RecyclerView, a SmartRefreshLayout and a StateSwitchLayout. inflate inflates
 * R.layout.w and delegates to bind, which can also be used on its own with an existing view. bind
 * looks the children up by id in a fixed sequence and constructs the instance only when none is
 * missing. On the first missing one, it throws a NullPointerException whose message carries that
 * id's resource name.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LayoutActionBarSingleButtonImgBinding actionBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateSwitchLayout stateSwitch;

  private ActivityMyDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding actionBar, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateSwitch) {
    this.root = rootView;
    this.actionBar = actionBar;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stateSwitch = stateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind needs.
    // Attaching happens afterwards through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.w, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it identifies the view that was not
    // found. For example, if H, u6 and N6 resolve but K9 does not, the exception names K9.
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarSingleButtonImgBinding binding_actionBar = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.u6;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.N6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.K9;
      StateSwitchLayout stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is some other view type.
      return new ActivityMyDownloadsBinding((LinearLayout) rootView, binding_actionBar, recycler,
          smartRefresh, stateSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
