/*
 * Binds the daily detail toolbar layout and exposes its back and calendar icons and a top view,
 * plus the root ConstraintLayout, which also serves as topBar. bind casts the root first, then
 * looks up the three children in order, and throws a NullPointerException naming the first id it
 * cannot find. The getView* accessors hand out the same objects under the names the detail screen
 * uses.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;

public final class LayoutDailyDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the cast root in both positions.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final View topView;

  private LayoutDailyDetailToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout topBar, @NonNull ImageView backIcon,
      @NonNull ImageView calendarIcon, @NonNull View topView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIcon = backIcon;
    this.calendarIcon = calendarIcon;
    this.topView = topView;
  }

  // The names the daily detail screen reads these views under.
  public ConstraintLayout getViewTitleBar() { return topBar; }
  public ImageView getViewTitleLeft() { return backIcon; }
  public ImageView getViewTitleRight() { return calendarIcon; }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below, so bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.layout_daily_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyDetailToolbarBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A root that is not a ConstraintLayout fails at the cast just below with ClassCastException,
    // before any id lookup runs.
    missingId: {
      // The root layout itself serves as the top bar.
      ConstraintLayout topBar = (ConstraintLayout) rootView;
      // iv_back is checked first, then iv_calendar, then v_top. Only the first missing one is
      // reported.
      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The same root reference fills both the rootView and topBar parameters.
      return new LayoutDailyDetailToolbarBinding((ConstraintLayout) rootView, topBar, backIcon,
          calendarIcon, topView);
    }
    // The id left over from the failed step is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
