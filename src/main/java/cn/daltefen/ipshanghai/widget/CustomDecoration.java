/*
 * Draws a divider drawable below each RecyclerView item in vertical mode, or to its right in
 * horizontal mode, beneath the items. getItemOffsets reserves the divider's intrinsic size after
 * every item. onDraw paints a divider for every visible child except the last. In vertical mode a
 * positive inset first fills the row with white, then draws the divider shortened from the left,
 * and also from the right when hasRight is set.
 */
package cn.daltefen.ipshanghai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自用RecyclerVIew分割线
 */
public class CustomDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    private final Drawable divider;
    private int orientation;
    /**
     * Pixels cut from the divider's left end, and right end if hasRight is set; zero or less draws
     * it full width with no white fill.
     */
    private final int inset;
    private final Paint paint;
    private boolean hasRight;
    public CustomDecoration(Context context, int orientation, @DrawableRes int drawable, int inset) {
        this.divider = context.getResources().getDrawable(drawable);
        this.inset = inset;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }

    public CustomDecoration(Context context, int orientation, @DrawableRes int drawable, int inset, boolean hasRight) {
        this.divider = context.getResources().getDrawable(drawable);
        this.inset = inset;
        this.hasRight = hasRight;
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        setOrientation(orientation);
    }

    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        // Stops before the last child, so the space reserved after it stays empty.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider follows the child's right edge plus its margin, so it sits in the gap
            // reserved by getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + divider.getIntrinsicHeight();
            if(inset > 0){
                // For a row from 0 to 1080 with inset 48, the whole row is filled white. The
                // divider is then drawn from 48 to 1080, or from 48 to 1032 with hasRight, leaving
                // white at the ends.
                canvas.drawRect(left,top,right, bottom, paint);
                if (hasRight){
                    divider.setBounds(left+inset, top, right - inset, bottom);
                }else {
                    divider.setBounds(left + inset, top, right, bottom);
                }
            }else {
                divider.setBounds(left, top, right, bottom);
            }
            divider.draw(canvas);
        }
    }

    public void setOrientation(int orientation) {
        // Only LinearLayout's two constants pass and anything else throws, so orientation is
        // always one of them.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    /**
     * This older overload is the one that RecyclerView's default four-argument getItemOffsets
     * forwards to, passing the item's layout position.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * Reached through the default three-argument onDraw; drawing here places dividers under the
     * item views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
