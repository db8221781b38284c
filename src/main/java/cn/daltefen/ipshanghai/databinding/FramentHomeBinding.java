/*
 * Gives typed access to the frament_home layout, whose root is a StateSwitchLayout wrapping a
 * list, a refresh layout, a toolbar and a toolbar image. The inflate methods inflate the layout
 * and delegate to bind, which checks the children by id in a fixed order and only then builds the
 * instance. The root and stateLayout fields hold the same object. A missing child produces a
 * NullPointerException naming its id, while a root of the wrong type produces a
 * ClassCastException.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FramentHomeBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by an id lookup.
   */
  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarImage;

  private FramentHomeBinding(@NonNull StateSwitchLayout rootView,
      @NonNull RecyclerView mHomeRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull StateSwitchLayout state, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarImg) {
    this.rootView = rootView;
    this.recycler = mHomeRecycler;
    this.refreshLayout = mSmartRefresh;
    this.stateLayout = state;
    this.toolbar = toolbar;
    this.toolbarImage = toolbarImg;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated layout; parent is used only
    // for layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frament_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramentHomeBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the id whose lookup failed, which is what the message after the
    // block reports.
    missingId: {
      id = R.id.mHomeRecycler;
      RecyclerView mHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mHomeRecycler == null) {
        break missingId;
      }

      id = R.id.mSmartRefresh;
      SmartRefreshLayout mSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mSmartRefresh == null) {
        break missingId;
      }

      // This cast runs after the two list and refresh lookups but before the toolbar ones, so with
      // a wrongly typed root and no toolbar a ClassCastException wins over the missing-toolbar
      // error.
      StateSwitchLayout state = (StateSwitchLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view found under toolbarImg is stored in the field toolbarImage.
      id = R.id.toolbarImg;
      AppCompatImageView toolbarImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImg == null) {
        break missingId;
      }

      return new FramentHomeBinding((StateSwitchLayout) rootView, mHomeRecycler, mSmartRefresh,
          state, toolbar, toolbarImg);
    }
    // getResourceName gives the full name of the failed id, for example one ending in id/toolbar
    // when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
