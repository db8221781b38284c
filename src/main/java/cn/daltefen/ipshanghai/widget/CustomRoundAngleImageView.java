/*
 * Clips an image view to a rounded rectangle with a separate radius per corner. init reads the
 * general radius and the four corner radii from attributes, and onLayout stores the view size.
 * onDraw builds the outline from that size and clips the canvas before the image is drawn. When
 * the corners do not fit, the image is drawn without clipping.
 */
package cn.daltefen.ipshanghai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.daltefen.ipshanghai.R;

/**
 * 自定义圆角ImageView
 */
public class CustomRoundAngleImageView extends AppCompatImageView {

    /**
     * Cached by onLayout; both are zero until the first layout.
     */
    float viewWidth, viewHeight;

    private int radius;
    private int radiusTopLeft, radiusTopRight, radiusBottomRight, radiusBottomLeft;

    /**
     * The default for unset attributes, and the marker that a corner falls back to the general
     * radius.
     */
    private int defaultRadius = 0;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        init(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);

    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.g);

        radius = ta.getDimensionPixelOffset(R.styleable.j, defaultRadius);
        radiusTopLeft = ta.getDimensionPixelOffset(R.styleable.i, defaultRadius);
        radiusTopRight = ta.getDimensionPixelOffset(R.styleable.l, defaultRadius);
        radiusBottomRight = ta.getDimensionPixelOffset(R.styleable.k, defaultRadius);
        radiusBottomLeft = ta.getDimensionPixelOffset(R.styleable.h, defaultRadius);

        // Any corner reading 0, set or not, takes the general radius. With radius 16 and top right
        // 8, the corners from top left clockwise are 16, 8, 16, 16.
        if (defaultRadius == radiusTopLeft) radiusTopLeft = radius;
        if (defaultRadius == radiusTopRight) radiusTopRight = radius;
        if (defaultRadius == radiusBottomRight) radiusBottomRight = radius;
        if (defaultRadius == radiusBottomLeft) radiusBottomLeft = radius;

        ta.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Clips only when the larger corners on each side fit. For TL 20, TR 20, BR 10, BL 10,
        // width must be at least 40 and height at least 30.
        int maxWidthTR = Math.max(radiusTopLeft, radiusBottomLeft)+ Math.max(radiusTopRight, radiusBottomRight);
        int maxHeightLR= Math.max(radiusTopLeft, radiusTopRight)+ Math.max(radiusBottomLeft, radiusBottomRight);
        if ((viewWidth >= maxWidthTR) && viewHeight >= maxHeightLR){
            // Traced clockwise from the top edge. Each corner is a quadratic curve with its
            // control point on the corner itself, so corners are close to, but not exactly,
            // circular arcs. A zero radius collapses the curve into a square corner.
            Path path = new Path();
            path.moveTo(radiusTopLeft, 0);
            path.lineTo(viewWidth - radiusTopRight, 0);
            path.quadTo(viewWidth, 0, viewWidth, radiusTopRight);
            path.lineTo(viewWidth, viewHeight - radiusBottomRight);
            path.quadTo(viewWidth, viewHeight, viewWidth - radiusBottomRight, viewHeight);
            path.lineTo(radiusBottomLeft, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - radiusBottomLeft);
            path.lineTo(0, radiusTopLeft);
            path.quadTo(0, 0, radiusTopLeft, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
