// Stand-in for Android-PickerView's WheelView (not served by the registry here; member names as the code calls them): a vertical wheel of text items that is dragged and snaps to one item.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    /** What moved the wheel. */
    public enum b_2 {
        CLICK, FLING, DAGGLE
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private String label = "";
    private int currentItem;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = 18 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint paint : new Paint[]{centerPaint, outPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size);
        }
        centerPaint.setColor(0xff000000);
        outPaint.setColor(0xffa8a8a8);
    }

    public void setItems(List<String> items, String label) {
        this.items = items;
        this.label = label;
        currentItem = Math.max(0, Math.min(currentItem, items.size() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextSize(float size) {
        float px = size * getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(px);
        outPaint.setTextSize(px);
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return centerPaint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(itemHeight() * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            // Items are drawn flat at even spacing, whereas the library bends them onto a curved
            // wheel.
            float y = centerY + i * h + offset - (centerPaint.descent() + centerPaint.ascent()) / 2;
            boolean center = i == 0 && Math.abs(offset) < h / 2;
            canvas.drawText(items.get(index) + (center ? label : ""), getWidth() / 2f, y, center ? centerPaint : outPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                while (offset > h / 2 && currentItem > 0) {
                    currentItem--;
                    offset -= h;
                }
                while (offset < -h / 2 && currentItem < items.size() - 1) {
                    currentItem++;
                    offset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at once, with no fling and no settling animation. A tap does not scroll to
                // the tapped row either, unlike the library, which keeps scrolling with the fling
                // and smooths onto the nearest item.
                t(b_2.DAGGLE);
                break;
            default:
                break;
        }
        return true;
    }

    /** Settles the wheel on the nearest item and reports it. */
    public void t(b_2 action) {
        offset = 0;
        invalidate();
        // Reports right away, whereas the library reports only after its snapping scroll has
        // ended.
        o();
    }

    /** Reports the current item to the listener. */
    public final void o() {
        if (listener != null) {
            listener.onItemSelected(currentItem);
        }
    }
}
