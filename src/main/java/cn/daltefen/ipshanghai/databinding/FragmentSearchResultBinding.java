/*
 * Wraps the view tree inflated from fragment_search_result so callers reach its list and refresh
 * views through typed fields instead of repeated lookups. Both inflate methods end in bind, and a
 * caller that already holds an inflated root can call bind directly. bind looks up each required
 * child by id and builds the instance only when all are present; otherwise it throws with the name
 * of the first missing id. The root and stateLayout fields hold one and the same StateSwitchLayout
 * object.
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

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child view.
   */
  @NonNull
  public final StateSwitchLayout stateLayout;

  private FragmentSearchResultBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView mShareRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull StateSwitchLayout state) {
    this.rootView = rootView;
    this.recyclerView = mShareRecycler;
    this.refreshLayout = mSmartRefresh;
    this.stateLayout = state;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attachToRoot is false lets it build layout params for
    // the root from that parent without adding it; the add below happens only on request, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found;
    // lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.mShareRecycler;
      RecyclerView mShareRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mShareRecycler == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      // The layout root must itself be a StateSwitchLayout, otherwise this cast throws
      // ClassCastException instead of the missing-view error.
      StateSwitchLayout state = (StateSwitchLayout) rootView;

      return new FragmentSearchResultBinding((StateSwitchLayout) rootView, mShareRecycler,
          mSmartRefresh, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
