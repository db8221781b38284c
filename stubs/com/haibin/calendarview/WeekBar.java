// Stand-in for CalendarView's WeekBar (not served by the registry here): the weekday header row, told the week's start day through d().
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    protected void d(int weekStart) {
    }
}
