/*
 * Binds fragment_earnings, whose root is a LinearLayout, exposing a RecyclerView, a
 * SmartRefreshLayout, a StateSwitchLayout and two TextViews. All five exposed views come from id
 * lookups beneath the root, which is kept separately for getRoot(). inflate produces the root and
 * passes it to bind. bind checks the ids in the order written and throws an exception naming the
 * first absent one, so it never returns a partial binding.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEarningsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateSwitchLayout stateView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView withdrawText;

  private FragmentEarningsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateSwitchLayout stateView,
      @NonNull TextView moneyText, @NonNull TextView withdrawText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.moneyText = moneyText;
    this.withdrawText = withdrawText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root for bind, with layout params taken from
    // parent. The later addView means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarningsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these five lookups decides which id is reported when several are missing.
      // With both mRecycler and tvMoney absent, only mRecycler is named.
      id = R.id.mRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateSwitch;
      StateSwitchLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tvWithdrawDeposit;
      TextView withdrawText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawText == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than the missing-view exception.
      return new FragmentEarningsBinding((LinearLayout) rootView, recycler, refreshLayout,
          stateView, moneyText, withdrawText);
    }
    // The message ends in id/ followed by the entry name of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
