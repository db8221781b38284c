/*
 * Gives typed access to the views of one layout whose root is a LinearLayout: an edit text, a
 * frame layout, an inner linear layout, a RecyclerView, a SmartRefreshLayout and a
 * StateSwitchLayout. inflate inflates R.layout.E0 and passes the root to bind. bind finds the six
 * children by ID in a fixed order and builds the binding only if all of them exist; otherwise it
 * throws a NullPointerException naming the first ID that was missing.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

import com.jsheng.stateswitchlayout.StateSwitchLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editSearchWord;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A child found by R.id.a6, separate from the root LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final StateSwitchLayout stateSwitchLayout;

  private FragmentHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editSearchWord, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull StateSwitchLayout stateSwitchLayout) {
    this.rootView = rootView;
    this.editSearchWord = editSearchWord;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.recycler = recycler;
    this.smartRefresh = smartRefresh;
    this.stateSwitchLayout = stateSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take LayoutParams from it, while
    // the value passed to bind stays the layout root itself.
    View root = inflater.inflate(R.layout.E0, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that it names the failed lookup after a break.
    int id;
    missingId: {
      id = R.id.m5;
      AppCompatEditText editSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (editSearchWord == null) {
        break missingId;
      }

      id = R.id.s5;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.a6;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.C6;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The same ID constant is used for the refresh view in FragmentHomeMineBinding. Each search
      // is scoped to the root passed in, so the constant resolves within whichever layout is being
      // bound.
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

      // Casting to LinearLayout happens only after all six lookups succeed, so a root of the wrong
      // type fails here with ClassCastException.
      return new FragmentHomeSearchBinding((LinearLayout) rootView, editSearchWord, frameLayout,
          linearLayout, recycler, smartRefresh, stateSwitchLayout);
    }
    // The numeric ID is converted to its resource name so that the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
