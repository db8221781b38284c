// Stand-in for the GravitySnapHelper sample's LinearEdgeDecoration (not served by the registry here): space before the first and after the last item of a list.
package com.github.rubensousa.recyclerviewsnap.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearEdgeDecoration extends RecyclerView.ItemDecoration {

    private final int startPadding;
    private final int endPadding;
    private final int orientation;

    /** orientation: RecyclerView.HORIZONTAL (0) or VERTICAL (1). */
    public LinearEdgeDecoration(int startPadding, int endPadding, int orientation) {
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int start = position == 0 ? startPadding : 0;
        int end = position == count - 1 ? endPadding : 0;
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
