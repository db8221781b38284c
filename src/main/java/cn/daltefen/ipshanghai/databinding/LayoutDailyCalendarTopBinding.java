/*
 * Binds the calendar header used by the daily screen into typed fields: a custom container layout,
 * a CalendarView, previous and next month buttons, a year-month row and text, a text under
 * tvNewest and a plain view. inflate creates the LinearLayout-rooted tree and passes it to bind,
 * which looks up all eight children by id in a fixed order and throws naming the first absent one.
 * The extra getters return the same objects as the public fields under other names, so either
 * access path reaches identical views.
 */
package cn.daltefen.ipshanghai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.daltefen.ipshanghai.R;
import cn.daltefen.ipshanghai.ui.daily.calendar.CalenderContainerLayout;

import com.haibin.calendarview.CalendarView;

public final class LayoutDailyCalendarTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id but of another class makes the assignment in bind throw
   * ClassCastException, since findChildViewById returns whatever type the caller expects without
   * checking.
   */
  @NonNull
  public final CalenderContainerLayout calendarContainer;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final ImageView lastMonthButton;

  @NonNull
  public final LinearLayout yearMonthContainer;

  @NonNull
  public final ImageView nextMonthButton;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final TextView yearMonthText;

  /**
   * Found under the id view, not the root; getView returns this, so it differs from what getRoot
   * returns.
   */
  @NonNull
  public final View calendarTopView;

  private LayoutDailyCalendarTopBinding(@NonNull LinearLayout rootView,
      @NonNull CalenderContainerLayout calendarContainer, @NonNull CalendarView calendar,
      @NonNull ImageView lastMonthButton, @NonNull LinearLayout yearMonthContainer,
      @NonNull ImageView nextMonthButton, @NonNull TextView newestText,
      @NonNull TextView yearMonthText, @NonNull View calendarTopView) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendar = calendar;
    this.lastMonthButton = lastMonthButton;
    this.yearMonthContainer = yearMonthContainer;
    this.nextMonthButton = nextMonthButton;
    this.newestText = newestText;
    this.yearMonthText = yearMonthText;
    this.calendarTopView = calendarTopView;
  }

  // The names the daily detail screen reads these views under.
  public View getView() { return calendarTopView; }
  /**
   * Returns yearMonthText, the view under tvYearMonthCalendar, not yearMonthContainer.
   */
  public TextView getDailyMonth() { return yearMonthText; }
  public CalendarView getCalendarView() { return calendar; }
  public ImageView getLastMonth() { return lastMonthButton; }
  public ImageView getNextMonth() { return nextMonthButton; }
  /**
   * Returns newestText, bound from tvNewest.
   */
  public TextView getGoRecentSign() { return newestText; }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyCalendarTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyCalendarTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true adds the root by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_daily_calendar_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyCalendarTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Eight lookups run in order; if both lastMonth and tvNewest are missing, id is R.id.lastMonth
    // at the break and only that name reaches the error.
    missingId: {
      id = R.id.calendarContainerLayout;
      CalenderContainerLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.lastMonth;
      ImageView lastMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (lastMonthButton == null) {
        break missingId;
      }

      id = R.id.llYearMonth;
      LinearLayout yearMonthContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthContainer == null) {
        break missingId;
      }

      id = R.id.nextMonth;
      ImageView nextMonthButton = ViewBindings.findChildViewById(rootView, id);
      if (nextMonthButton == null) {
        break missingId;
      }

      id = R.id.tvNewest;
      TextView newestText = ViewBindings.findChildViewById(rootView, id);
      if (newestText == null) {
        break missingId;
      }

      id = R.id.tvYearMonthCalendar;
      TextView yearMonthText = ViewBindings.findChildViewById(rootView, id);
      if (yearMonthText == null) {
        break missingId;
      }

      id = R.id.view;
      View calendarTopView = ViewBindings.findChildViewById(rootView, id);
      if (calendarTopView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type surfaces only once
      // all eight children were found.
      return new LayoutDailyCalendarTopBinding((LinearLayout) rootView, calendarContainer, calendar,
          lastMonthButton, yearMonthContainer, nextMonthButton, newestText, yearMonthText,
          calendarTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
