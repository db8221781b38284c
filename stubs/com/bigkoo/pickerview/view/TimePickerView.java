// Stand-in for Android-PickerView's TimePickerView (not served by the registry here; member names as the code calls them): a dialog with the custom layout over year to second wheels that reports the picked date.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import j2.b_2;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final b_2 options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] firstValues = new int[6];
    private View clickView;

    public TimePickerView(b_2 options) {
        this.options = options;
        dialog = new Dialog(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            // The caller sizes it for the library's frame around the whole picker; here it is the bar above the wheels.
            content.addView(custom, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            clickView = custom;
        }
        LinearLayout row = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = new WheelView(options.context);
            wheels[i].setTextSize(options.textSize);
            wheels[i].setTextColorCenter(options.textColorCenter);
            wheels[i].setTextColorOut(options.textColorOut);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            int field = i;
            wheels[i].setOnItemSelectedListener(index -> fill(field + 1, picked()));
        }
        content.addView(row);
        dialog.setContentView(content);
        firstValues[0] = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        fill(0, options.date != null ? options.date : Calendar.getInstance());
    }

    /** Lays out the wheels from the given field down, within the range, and shows the given date. */
    private void fill(int from, Calendar shown) {
        Calendar end = options.endDate;
        Calendar probe = (Calendar) shown.clone();
        for (int i = from; i < 6; i++) {
            int min = i == 0 ? firstValues[0] : probe.getActualMinimum(FIELDS[i]);
            int max = probe.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                max = end != null ? end.get(Calendar.YEAR) : Math.max(min, shown.get(Calendar.YEAR)) + 100;
            } else if (end != null && sameUpTo(probe, end, i)) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            int value = Math.max(min, Math.min(probe.get(FIELDS[i]), max));
            probe.set(FIELDS[i], value);
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(String.valueOf(FIELDS[i] == Calendar.MONTH ? v + 1 : v));
            }
            firstValues[i] = min;
            wheels[i].setItems(items, options.labels[i]);
            wheels[i].setCurrentItem(value - min);
        }
    }

    private static boolean sameUpTo(Calendar a, Calendar b, int count) {
        for (int i = 0; i < count; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private Calendar picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int value = firstValues[i] + wheels[i].getCurrentItem();
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            calendar.set(FIELDS[i], value);
        }
        return calendar;
    }

    /** Reports the picked date to the builder's listener. */
    public void H() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked().getTime(), clickView);
        }
    }

    /** Shows the picker. */
    public void x() {
        dialog.show();
    }

    /** Dismisses the picker. */
    public void f() {
        dialog.dismiss();
    }
}
