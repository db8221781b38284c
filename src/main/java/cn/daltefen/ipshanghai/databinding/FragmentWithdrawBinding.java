/*
 * Gives typed access to the fragment_withdraw layout: a LinearLayout root holding a list, a
 * refresh layout, a state layout and two text views. The inflate methods create the tree and pass
 * its root to bind, which finds all five children by id before constructing the instance. If any
 * of them is absent, bind stops at the first failure and throws a NullPointerException that names
 * its resource id. The state layout here is a separate child found under its own id, not the root.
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

public final class FragmentWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Found by the id stateSwitch as a child inside the LinearLayout root, so rootView and
   * stateLayout are different objects.
   */
  @NonNull
  public final StateSwitchLayout stateLayout;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView withdrawDepositText;

  private FragmentWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateSwitchLayout stateSwitch, @NonNull TextView tvMoney,
      @NonNull TextView tvWithdrawDeposit) {
    this.rootView = rootView;
    this.recycler = mRecycler;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateSwitch;
    this.moneyText = tvMoney;
    this.withdrawDepositText = tvWithdrawDeposit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up layout params from parent
    // without being added; the optional add afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; id is reassigned before each, so the break path always reports
    // the view that was just searched for.
    missingId: {
      id = R.id.mRecycler;
      RecyclerView mRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateSwitch;
      StateSwitchLayout stateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stateSwitch == null) {
        break missingId;
      }

      // tvMoney and tvWithdrawDeposit are bound as plain TextView, so any TextView subclass in the
      // layout under these ids fits.
      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvWithdrawDeposit;
      TextView tvWithdrawDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawDeposit == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed; otherwise
      // ClassCastException is thrown rather than the missing-view exception.
      return new FragmentWithdrawBinding((LinearLayout) rootView, mRecycler, refreshLayout,
          stateSwitch, tvMoney, tvWithdrawDeposit);
    }
    // Converts the failing numeric id to its resource name so the message reads the prefix
    // followed by a name such as one ending in id/tvMoney.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
