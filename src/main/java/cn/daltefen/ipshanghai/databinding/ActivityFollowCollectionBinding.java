/*
 * Binds the follow collection screen's LinearLayout root to an included action bar binding, a
 * RecyclerView, a SmartRefreshLayout and a StateSwitchLayout. inflate builds the tree from
 * R.layout.l and passes its root to bind. bind resolves the four children in a fixed order and
 * either returns a fully set binding or throws, naming the first ID it could not find.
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

public final class ActivityFollowCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included layout found under R.id.H, not a View.
   */
  @NonNull
  public final LayoutActionBarSingleButtonImgBinding bar;

  @NonNull
  public final RecyclerView mFollowRecycler;

  @NonNull
  public final SmartRefreshLayout mSmartRefresh;

  @NonNull
  public final StateSwitchLayout state;

  private ActivityFollowCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutActionBarSingleButtonImgBinding bar,
      @NonNull RecyclerView mFollowRecycler, @NonNull SmartRefreshLayout mSmartRefresh,
      @NonNull StateSwitchLayout state) {
    this.rootView = rootView;
    this.bar = bar;
    this.mFollowRecycler = mFollowRecycler;
    this.mSmartRefresh = mSmartRefresh;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the new root, then attaches it explicitly when
    // asked.
    View root = inflater.inflate(R.layout.l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order H, p5, N6, K9. For example, if p5 and K9 are both absent, id still
    // holds R.id.p5 when the block is left, so that ID is reported.
    missingId: {
      id = R.id.H;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built before the later IDs are checked, so any exception it raises
      // comes first.
      LayoutActionBarSingleButtonImgBinding actionBarBinding = LayoutActionBarSingleButtonImgBinding.bind(actionBar);

      id = R.id.p5;
      RecyclerView followRecycle = ViewBindings.findChildViewById(rootView, id);
      if (followRecycle == null) {
        break missingId;
      }

      id = R.id.N6;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.K9;
      StateSwitchLayout stateSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitchLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every lookup
      // succeeded.
      return new ActivityFollowCollectionBinding((LinearLayout) rootView, actionBarBinding, followRecycle,
          smartRefresh, stateSwitchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
