/*
 * Inflates activity_declaration_record, or wraps a view already inflated from it, and looks up its
 * four required child views by id, failing at bind time if any is absent. Both inflate overloads
 * end in bind, and getRoot gives the LinearLayout root back to the host.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.daltefen.ipshanghai.R;
import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds activity_declaration_record: the back button, the state layout, and the refresh layout around the record list.
 */
public final class ActivityDeclarationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StateSwitchLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDeclarationRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull StateSwitchLayout statusLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusLayout = statusLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeclarationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeclarationRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand lets the parent supply layout params
    // while bind still gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_declaration_record, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here; the one-argument inflate passes false, so it
      // never gets this far.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeclarationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id naming that view
    // for the message; checks run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.statusLayout;
      StateSwitchLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast expects the layout's LinearLayout root; any other view type throws
      // ClassCastException.
      return new ActivityDeclarationRecordBinding((LinearLayout) rootView, backButton, statusLayout, refreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
