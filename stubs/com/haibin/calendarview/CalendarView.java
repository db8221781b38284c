// Stand-in for CalendarView's CalendarView (not served by the registry here; member names as the code calls them): a week bar over one month page, with month paging, day selection, scheme marks and listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    /** Intercepts days: g() true blocks selecting the day, o() reports the blocked tap. */
    public interface l_2 {
        boolean g(Calendar calendar);

        void o(Calendar calendar, boolean isClick);
    }

    /** Selection: q() for a day out of range, l() for a selected day. */
    public interface h_2 {
        void q(Calendar calendar);

        void l(Calendar calendar, boolean isClick);
    }

    /** Month change. */
    public interface o_2 {
        void a(int year, int month);
    }

    private WeekBar weekBar;
    private MonthView monthView;
    private l_2 interceptListener;
    private h_2 selectListener;
    private o_2 monthChangeListener;
    private Map<String, Calendar> schemes = new HashMap<>();
    private Calendar selected;
    private int year;
    private int month;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        year = now.get(java.util.Calendar.YEAR);
        month = now.get(java.util.Calendar.MONTH) + 1;
    }

    private <T extends View> T create(Class<T> cls) {
        try {
            return cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls.getName(), e);
        }
    }

    public void setWeekBar(Class<? extends WeekBar> cls) {
        if (weekBar != null) {
            removeView(weekBar);
        }
        weekBar = create(cls);
        addView(weekBar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        weekBar.d(1);
    }

    /** This stand-in shows whole months only, so the week row class goes unused. */
    public void setWeekView(Class<? extends WeekView> cls) {
    }

    public void setMonthView(Class<? extends MonthView> cls) {
        if (monthView != null) {
            removeView(monthView);
        }
        monthView = create(cls);
        monthView.calendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        refresh();
    }

    public void setOnCalendarInterceptListener(l_2 listener) {
        interceptListener = listener;
    }

    public void setOnCalendarSelectListener(h_2 listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(o_2 listener) {
        monthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = new HashMap<>(schemeDates);
        refresh();
    }

    /** Shows the previous month. */
    public void E(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    /** Shows the next month. */
    public void C(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    /** Shows and selects the given day. */
    public void x(int year, int month, int day, boolean smoothScroll) {
        y(year, month, day, smoothScroll, true);
    }

    /** Shows and selects the given day, telling the select listener when invokeListener is set. */
    public void y(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        Calendar calendar = new Calendar();
        calendar.e0(year);
        calendar.W(month);
        calendar.Q(day);
        selected = calendar;
        showMonth(year, month);
        if (invokeListener && selectListener != null) {
            selectListener.l(calendar, false);
        }
    }

    void onDayClick(Calendar calendar) {
        if (interceptListener != null && interceptListener.g(calendar)) {
            interceptListener.o(calendar, true);
            return;
        }
        selected = calendar;
        refresh();
        if (selectListener != null) {
            selectListener.l(calendar, true);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != this.year || month != this.month;
        this.year = year;
        this.month = month;
        refresh();
        if (changed && monthChangeListener != null) {
            monthChangeListener.a(year, month);
        }
    }

    private void refresh() {
        if (monthView != null) {
            monthView.show(year, month, selected, schemes);
        }
    }
}
