/*
 * Binds the fragment_act_detail layout, whose root is a StateSwitchLayout, to typed fields for a
 * MediaSuspendView, a RecyclerView and a NestedScrollView. Both inflate overloads funnel into
 * bind. bind resolves the three children in order and throws an exception naming the first missing
 * id. The root is exposed twice, as getRoot() and as stateView.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.work.media.MediaSuspendView;

import com.jsheng.stateswitchlayout.StateSwitchLayout;

public final class FragmentActDetailBinding implements ViewBinding {
  @NonNull
  private final StateSwitchLayout rootView;

  @NonNull
  public final MediaSuspendView mediaSuspend;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateSwitchLayout stateView;

  private FragmentActDetailBinding(@NonNull StateSwitchLayout rootView,
      @NonNull MediaSuspendView mediaSuspend, @NonNull RecyclerView recycler,
      @NonNull NestedScrollView scrollView, @NonNull StateSwitchLayout stateView) {
    this.rootView = rootView;
    this.mediaSuspend = mediaSuspend;
    this.recycler = recycler;
    this.scrollView = scrollView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public StateSwitchLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root rather than parent. Because
    // attaching happens afterwards, a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_act_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root view itself never satisfies
      // any of these ids.
      id = R.id.mediaSuspendView;
      MediaSuspendView mediaSuspend = ViewBindings.findChildViewById(rootView, id);
      if (mediaSuspend == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // stateView is the root itself, not a child found by id, so no missing-id check applies. The
      // cast throws ClassCastException if the layout root is another type.
      StateSwitchLayout stateView = (StateSwitchLayout) rootView;

      return new FragmentActDetailBinding((StateSwitchLayout) rootView, mediaSuspend, recycler,
          scrollView, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
