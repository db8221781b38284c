/*
 * Binds fragment_community, whose root is a StateSwitchLayout, exposing a RecyclerView and a
 * SmartRefreshLayout found by id. Both inflate overloads produce the layout root and pass it to
 * bind. bind resolves the two children in order and throws an exception naming the first missing
 * one.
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

public final class FragmentCommunityBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateView;

  private FragmentCommunityBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView recommendedRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateView) {
    this.rootView = rootView;
    this.recommendedRecycler = recommendedRecycler;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root that bind expects, and parent still supplies
    // layout params. attachToParent true therefore needs a non-null parent for the addView that
    // follows.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mRecommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // stateView is the root cast, not a lookup, so it and getRoot() return the same object. The
      // cast comes after both lookups, so a missing child is reported before a wrong root type.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      return new FragmentCommunityBinding((StateSwitchLayout) rootView, recommendedRecycler,
          refreshLayout, stateView);
    }
    // Reached only by a break, while id still holds the id of the lookup that returned null. For
    // example, it holds R.id.mSmartRefresh if the first lookup succeeded and the second did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
