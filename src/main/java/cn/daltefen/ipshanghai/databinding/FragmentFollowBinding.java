/*
 * Binds fragment_follow, whose root is a SmartRefreshLayout, to typed fields for a login button,
 * two RecyclerViews, a LinearLayout, a NestedScrollView, two AppCompatTextViews and a
 * StateSwitchLayout. Both inflate overloads turn the layout root over to bind. bind resolves eight
 * child ids in the order written and reuses the root as refreshLayout. A missing child stops bind
 * at the first absent id and throws an exception naming it; otherwise all ten fields are set once.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final RecyclerView followRecycler;

  @NonNull
  public final LinearLayout unLoginContainer;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recommendedRecycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView descText;

  @NonNull
  public final AppCompatTextView followDescText;

  @NonNull
  public final StateSwitchLayout stateView;

  private FragmentFollowBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton loginButton, @NonNull RecyclerView followRecycler,
      @NonNull LinearLayout unLoginContainer, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recommendedRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatTextView descText, @NonNull AppCompatTextView followDescText,
      @NonNull StateSwitchLayout stateView) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.followRecycler = followRecycler;
    this.unLoginContainer = unLoginContainer;
    this.nestedScroll = nestedScroll;
    this.recommendedRecycler = recommendedRecycler;
    this.refreshLayout = refreshLayout;
    this.descText = descText;
    this.followDescText = followDescText;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false yields the layout root for bind while parent provides layout params. Attaching
    // afterwards makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If both mBtnFollowUnLogin and state are
      // absent, the exception names mBtnFollowUnLogin, since the block breaks on the first null.
      id = R.id.mBtnFollowUnLogin;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.mFollowRecycler;
      RecyclerView followRecycler = ViewBindings.findChildViewById(rootView, id);
      if (followRecycler == null) {
        break missingId;
      }

      id = R.id.mFollowUnLoginContainer;
      LinearLayout unLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (unLoginContainer == null) {
        break missingId;
      }

      id = R.id.mNestedScrollRecommend;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.mRecommendedRecycler;
      RecyclerView recommendedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendedRecycler == null) {
        break missingId;
      }

      // refreshLayout is the root cast, not a lookup, so it is the same object getRoot() returns.
      // It runs only once the first five ids are found, and a wrong root type then throws
      // ClassCastException instead of the missing-view exception.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.mTxtDesc;
      AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.mTxtFollowDesc;
      AppCompatTextView followDescText = ViewBindings.findChildViewById(rootView, id);
      if (followDescText == null) {
        break missingId;
      }

      id = R.id.state;
      StateSwitchLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // rootView and refreshLayout receive the same object. This is reached only when all eight
      // lookups returned non-null.
      return new FragmentFollowBinding((SmartRefreshLayout) rootView, loginButton, followRecycler,
          unLoginContainer, nestedScroll, recommendedRecycler, refreshLayout, descText,
          followDescText, stateView);
    }
    // id still holds the failed lookup's id here, because every break comes right after that
    // lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
