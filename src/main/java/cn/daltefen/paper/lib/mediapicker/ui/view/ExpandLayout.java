/*
 * A panel whose expanded flag always matches its visibility: collapsed while hidden, expanded
 * while shown. It starts hidden and collapsed, and expand and collapse switch both together.
 */
package cn.daltefen.paper.lib.mediapicker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The picker's folder panel. It starts collapsed (hidden) and is shown by expand().
 */
public class ExpandLayout extends FrameLayout {

    /**
     * False at construction, matching the GONE set there.
     */
    private boolean expanded;

    public ExpandLayout(Context context) {
        this(context, null);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        expanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        expanded = false;
        setVisibility(GONE);
    }
}
