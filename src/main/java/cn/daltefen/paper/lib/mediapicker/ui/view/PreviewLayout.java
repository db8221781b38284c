/*
 * A panel that expand shows and collapse hides; only collapse notifies the shrink listener. Its
 * starting visibility is left to the layout.
 */
package cn.daltefen.paper.lib.mediapicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker's preview panel. expand() shows it; collapse() hides it and tells the shrink listener.
 */
public class PreviewLayout extends FrameLayout {

    public interface OnShrinkListener {
        void onShrink();
    }

    /**
     * At most one listener; setting another replaces it, and null removes it.
     */
    private OnShrinkListener onShrinkListener;

    public PreviewLayout(Context context) {
        this(context, null);
    }

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnShrinkListener(OnShrinkListener listener) {
        this.onShrinkListener = listener;
    }

    public void expand() {
        setVisibility(VISIBLE);
    }

    public void collapse() {
        setVisibility(GONE);
        // The listener is told on every collapse, even when the panel was already hidden.
        if (onShrinkListener != null) {
            onShrinkListener.onShrink();
        }
    }
}
