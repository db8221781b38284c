/*
 * Gives typed access to a layout whose root is a StateSwitchLayout holding a RecyclerView and a
 * SmartRefreshLayout. inflate inflates R.layout.H0 and passes the root to bind. bind looks up the
 * two children by ID, throwing a NullPointerException that names the first one missing, and fills
 * the state view field with the root itself instead of a lookup.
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

public final class FragmentMyWorksBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final StateSwitchLayout stateView;

  private FragmentMyWorksBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull StateSwitchLayout stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is done by the explicit addView below rather than by the
    // inflater.
    View root = inflater.inflate(R.layout.H0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyWorksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Taken from the root itself rather than searched for by ID, so this field cannot be
      // missing; a root that is not a StateSwitchLayout throws ClassCastException here.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      return new FragmentMyWorksBinding((StateSwitchLayout) rootView, recyclerView, smartRefresh,
          stateView);
    }
    // Reached only after a break, with id holding the ID of the recycler or refresh view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
