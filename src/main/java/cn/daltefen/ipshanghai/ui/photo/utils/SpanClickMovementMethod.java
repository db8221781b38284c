package cn.daltefen.ipshanghai.ui.photo.utils;

import android.graphics.Rect;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Resolves a touch to a character offset itself, allowing for leading margins and AbsoluteSizeSpan
 * widths, so a ClickableSpan fires only when its own characters are hit. Other touches go to
 * ArrowKeyMovementMethod.
 */
public class SpanClickMovementMethod extends ArrowKeyMovementMethod {

    /**
     * One Rect shared by every instance and call, so it is only used inside the lock at its use
     * below.
     */
    private static final Rect lineBounds = new Rect();

    /**
     * Returns an offset into the whole text, or -1 when the touch is outside the line bounds, on
     * an empty line, or past the last character of the line.
     */
    private int getOffsetForTouch(TextView widget, MotionEvent event) {
        // Converts the absolute X coordinate to the X coordinate relative to this View.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Compensation of x is the padding to the edge of the View.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();

        // Adding the scroll puts the point in layout coordinates even when the text is scrolled.
        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();

        // Gets which row of text.
        int line = layout.getLineForVertical(y);

        // The lock keeps one caller's bounds from being overwritten by another before contains()
        // reads them.
        synchronized (lineBounds) {
            layout.getLineBounds(line, lineBounds);
            if (!lineBounds.contains(x, y)) return -1;
        }

        Spanned text = (Spanned) widget.getText();
        // Current line of the starting offset of the text.
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        int lineLength = lineEnd - lineStart;
        if (lineLength == 0) return -1;

        // Span offsets in this copy start at 0 for lineStart, matching the indexes of the widths
        // array below.
        Spanned lineSpanned = (Spanned) text.subSequence(lineStart, lineEnd);

        // Handles the paragraph-initial indent caused by the LeadingMarginSpan.
        LeadingMarginSpan[] leadingMarginSpans = lineSpanned.getSpans(0,
                lineLength, LeadingMarginSpan.class);
        // Every LeadingMarginSpan on the line adds its first-line margin, even on later lines of
        // the paragraph.
        int firstXLimit = 0;
        if (leadingMarginSpans != null) {
            for (LeadingMarginSpan leadingMarginSpan : leadingMarginSpans) {
                firstXLimit += leadingMarginSpan.getLeadingMargin(true);
            }
        }
        x -= firstXLimit;

        float[] positions = new float[lineLength];
        widget.getPaint()
                .getTextWidths(lineSpanned, 0, lineLength, positions);

        // The textSize of a line may be affected by AbsoluteSizeSpan.
        float textSize = widget.getTextSize();
        AbsoluteSizeSpan[] absoluteSizeSpans = lineSpanned.getSpans(0,
                lineLength, AbsoluteSizeSpan.class);
        if (absoluteSizeSpans != null) {
            for (AbsoluteSizeSpan absoluteSizeSpan : absoluteSizeSpans) {
                int targetStart = lineSpanned.getSpanStart(absoluteSizeSpan);
                int targetEnd = lineSpanned.getSpanEnd(absoluteSizeSpan);
                float targetSize = absoluteSizeSpan.getSize();

                // Widths were measured at the widget's text size, so they are scaled. With text
                // size 40 and span size 60, the ratio is 1.5 and a width of 20 becomes 30.
                float ratio = targetSize / textSize;
                // Span offsets are relative to the line, as are the widths.
                int position = Math.max(0, targetStart);
                for (int end = Math.min(lineLength, targetEnd); position < end; ++position) {
                    positions[position] *= ratio;
                }
            }
        }

        float xCount = 0;
        int i = 0;
        while (i < lineLength) {
            float xNext = xCount + positions[i];
            if (xNext >= x) {
                // Determine if x is closer to the left or right character.
                float l = x - xCount;
                float r = xNext - x;

                // Ties go to the right. With xCount 100, a width of 20 and x 112, l is 12 and r is
                // 8, so i + 1 is returned.
                return lineStart + (r <= l ? i + 1 : i);
            }

            xCount = xNext;
            ++i;
        }

        // If x exceeds the whole line, -1 is returned.
        return -1;
    }

    private static SpanClickMovementMethod instance;

    /**
     * Created lazily once. The lock stops two first callers from making two instances.
     */
    public static synchronized MovementMethod getInstance() {
        if (instance == null) instance = new SpanClickMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // ACTION_UP performs the click, ACTION_DOWN only selects the span.
            int off = getOffsetForTouch(widget, event);
            if (off != -1) {
                // ==-1 indicates that the click point is outside the range of this text.
                ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
                if (spans.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        spans[0].onClick(widget);
                    } else {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(spans[0]),
                                buffer.getSpanEnd(spans[0]));
                    }
                    // Consumed here, so ArrowKeyMovementMethod never sees a touch on a span.
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
