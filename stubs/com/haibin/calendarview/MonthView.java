// Stand-in for CalendarView's MonthView (not served by the registry here; member names as the code calls them): lays a month out in a 7-column grid, calls the subclass's draw hooks per day and reports taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.Map;

public abstract class MonthView extends View {

    /** Day text paint. */
    protected Paint b = textPaint();
    /** Selected-day background paint. */
    protected Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme day text paint. */
    protected Paint j = textPaint();
    /** Selected day text paint. */
    protected Paint k = textPaint();
    /** Cell height. */
    protected int p;
    /** Cell width. */
    protected int q;
    /** Text baseline inside a cell. */
    protected float r;

    CalendarView calendarView;
    private int year;
    private int month;
    private Calendar selected;
    private Map<String, Calendar> schemes = Collections.emptyMap();

    public MonthView(Context context) {
        super(context);
        p = Math.round(44 * getResources().getDisplayMetrics().density);
    }

    private Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called once the cell size is known. */
    protected void h() {
    }

    protected abstract void w(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean x(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void y(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    void show(int year, int month, Calendar selected, Map<String, Calendar> schemes) {
        this.year = year;
        this.month = month;
        this.selected = selected;
        this.schemes = schemes;
        requestLayout();
        invalidate();
    }

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        // Weeks always start on Sunday, so column 0 is Sunday, whereas the library can start weeks
        // on another day.
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private Calendar day(int day) {
        Calendar calendar = new Calendar();
        calendar.e0(year);
        calendar.W(month);
        calendar.Q(day);
        return calendar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row count follows the month: a 28-day month starting on Sunday gives (0 + 28 + 6) /
        // 7 = 4 rows. The library in its default mode keeps six rows and fills spare cells with
        // days of the adjacent months, which stay blank here.
        int rows = (firstColumn() + daysInMonth() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * p);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        q = w / 7;
        Paint.FontMetrics metrics = b.getFontMetrics();
        r = p / 2f - (metrics.ascent + metrics.descent) / 2f;
        h();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int first = firstColumn();
        for (int d = 1; d <= daysInMonth(); d++) {
            int cell = first + d - 1;
            int cx = (cell % 7) * q;
            int cy = (cell / 7) * p;
            Calendar calendar = day(d);
            boolean hasScheme = schemes.containsKey(calendar.toString());
            boolean isSelected = calendar.equals(selected);
            boolean drewSelected = isSelected && x(canvas, calendar, cx, cy, hasScheme);
            if (hasScheme && !drewSelected) {
                w(canvas, calendar, cx, cy);
            }
            y(canvas, calendar, cx, cy, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0 && p > 0) {
            int d = ((int) event.getY() / p) * 7 + (int) event.getX() / q - firstColumn() + 1;
            if (d >= 1 && d <= daysInMonth() && calendarView != null) {
                calendarView.onDayClick(day(d));
            }
        }
        return true;
    }
}
