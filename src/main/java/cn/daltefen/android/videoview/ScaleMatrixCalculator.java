/*
 * Builds a Matrix that rescales content filling the whole view so it appears at the size and place
 * a ScaleType asks for. getScaleMatrix picks a compute method, which derives x and y factors from
 * the stored view and video sizes and hands them to scaleAt. scaleAt turns a PivotPoint into view
 * pixel coordinates and scales about that point, so the pivot stays fixed while the content grows
 * or shrinks around it.
 */
package cn.daltefen.android.videoview;

import android.graphics.Matrix;
import android.util.Size;

/**
 * 变换用矩阵计算
 */
public class ScaleMatrixCalculator {

    /**
     * View dimensions; every pivot coordinate in scaleAt comes from these, so pivots lie on the
     * view's edges, corners or center.
     */
    private Size viewSize;

    /**
     * Video dimensions, set only in the constructor like viewSize.
     */
    private Size videoSize;

    /**
     * setScale replaces any earlier contents, so the new matrix holds only this scale about (px,
     * py).
     */
    private Matrix createScaleMatrix(float sx, float sy, float px, float py) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy, px, py);
        return matrix;
    }

    /**
     * Example: with a 1000x500 view, RIGHT_CENTER scales about (1000, 250), keeping the right edge
     * midpoint in place.
     */
    private Matrix scaleAt(float sx, float sy, PivotPoint pivotPoint) {
        switch (pivotPoint) {
            case LEFT_TOP: {
                return createScaleMatrix(sx, sy, 0f, 0f);
            }
            case LEFT_CENTER: {
                return createScaleMatrix(sx, sy, 0f, (float) viewSize.getHeight() / 2);
            }
            case LEFT_BOTTOM: {
                return createScaleMatrix(sx, sy, 0f, (float) viewSize.getHeight());
            }
            case CENTER_TOP: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth() / 2, 0f);
            }
            case CENTER: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth() / 2, (float) viewSize.getHeight() / 2);
            }
            case CENTER_BOTTOM: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth() / 2, (float) viewSize.getHeight());
            }
            case RIGHT_TOP: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth(), 0f);
            }
            case RIGHT_CENTER: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth(), (float) viewSize.getHeight() / 2);
            }
            case RIGHT_BOTTOM: {
                return createScaleMatrix(sx, sy, (float) viewSize.getWidth(), (float) viewSize.getHeight());
            }
            default: {
                //不可达
            }
        }
        // Reached only if PivotPoint gains a constant not handled above; a null pivotPoint throws
        // NullPointerException at the switch instead.
        throw new IllegalArgumentException("Illegal PivotPoint");
    }

    /**
     * Scaling view-filling content by video/view on each axis gives the video its own pixel size.
     * Example: view 1000x500, video 500x250 gives 0.5 and 0.5, so the content covers 500x250 from
     * (0, 0).
     */
    private Matrix computeNoneScale() {
        float sx = (float) videoSize.getWidth() / viewSize.getWidth();
        float sy = (float) videoSize.getHeight() / viewSize.getHeight();
        return scaleAt(sx, sy, PivotPoint.LEFT_TOP);
    }

    /**
     * Same native-size factors as computeNoneScale but about any pivot; with those sizes and
     * CENTER the 500x250 content is centered at (500, 250).
     */
    private Matrix computePivotScale(PivotPoint pivot) {
        float sx = (float) videoSize.getWidth() / viewSize.getWidth();
        float sy = (float) videoSize.getHeight() / viewSize.getHeight();
        return scaleAt(sx, sy, pivot);
    }

    /**
     * s is the larger view/video ratio; dividing it by each axis ratio turns one uniform scale
     * into factors on the view-filling content. Example: view 1000x500, video 400x400 gives sx
     * 2.5, sy 1.25, s 2.5, factors 1 and 2, so the video shows 1000x1000 and the pivot decides
     * which 500 rows stay visible.
     */
    private Matrix computeCenterCrop(PivotPoint pivotPoint) {
        float sx = (float) viewSize.getWidth() / videoSize.getWidth();
        float sy = (float) viewSize.getHeight() / videoSize.getHeight();
        float s = Math.max(sx, sy);
        return scaleAt(s / sx, s / sy, pivotPoint);
    }

    /**
     * Identity scale: the content keeps filling the view, stretched on both axes regardless of
     * aspect ratio.
     */
    private Matrix computeFitXY() {
        return scaleAt(1f, 1f, PivotPoint.LEFT_TOP);
    }

    /**
     * Uses the smaller ratio so the whole video fits. With the crop example sizes s is 1.25,
     * factors 0.5 and 1, so the video shows 500x500 with blank space at the sides, placed by the
     * pivot.
     */
    private Matrix computeFitPivot(PivotPoint pivotPoint) {
        float sx = (float) viewSize.getWidth() / videoSize.getWidth();
        float sy = (float) viewSize.getHeight() / videoSize.getHeight();
        float s = Math.min(sx, sy);
        return scaleAt(s / sx, s / sy, pivotPoint);
    }

    private Matrix computeFitCenter() {
        return computeFitPivot(PivotPoint.CENTER);
    }

    private Matrix computeFitStart() {
        return computeFitPivot(PivotPoint.LEFT_TOP);
    }

    private Matrix computeFitEnd() {
        return computeFitPivot(PivotPoint.RIGHT_BOTTOM);
    }

    /**
     * Keeps native size when the video fits on both axes, equal counting as fitting, otherwise
     * shrinks to fit; both branches anchor top-left.
     */
    private Matrix computeStartInside() {
        if (videoSize.getWidth() <= viewSize.getWidth() && videoSize.getHeight() <= viewSize.getHeight()) {
            return computePivotScale(PivotPoint.LEFT_TOP);
        }
        return computeFitStart();
    }

    /**
     * Same rule as computeStartInside, anchored at the center.
     */
    private Matrix computeCenterInside() {
        if (videoSize.getWidth() <= viewSize.getWidth() && videoSize.getHeight() <= viewSize.getHeight()) {
            return computePivotScale(PivotPoint.CENTER);
        }
        return computeFitCenter();
    }

    /**
     * Same rule as computeStartInside, anchored at the bottom-right corner.
     */
    private Matrix computeEndInside() {
        if (videoSize.getWidth() <= viewSize.getWidth() && videoSize.getHeight() <= viewSize.getHeight()) {
            return computePivotScale(PivotPoint.RIGHT_BOTTOM);
        }
        return computeFitEnd();
    }

    /**
     * A zero width or height in either size makes the float divisions yield Infinity or NaN
     * factors rather than throw.
     */
    public ScaleMatrixCalculator(Size viewSize, Size videoSize) {
        this.viewSize = viewSize;
        this.videoSize = videoSize;
    }

    /**
     * A null scaleType throws NullPointerException at the switch; a ScaleType not listed below
     * leaves the result null.
     */
    public Matrix getScaleMatrix(ScaleType scaleType) {
        Matrix scaleMatrix = null;
        switch (scaleType) {
            case NONE: {
                scaleMatrix = computeNoneScale();
                break;
            }
            case FIT_XY: {
                scaleMatrix = computeFitXY();
                break;
            }
            case FIT_CENTER: {
                scaleMatrix = computeFitCenter();
                break;
            }
            case FIT_START: {
                scaleMatrix = computeFitStart();
                break;
            }
            case FIT_END: {
                scaleMatrix = computeFitEnd();
                break;
            }
            // These nine types keep native size about the matching pivot whether or not the video
            // fits the view.
            case LEFT_TOP: {
                scaleMatrix = computePivotScale(PivotPoint.LEFT_TOP);
                break;
            }
            case LEFT_CENTER: {
                scaleMatrix = computePivotScale(PivotPoint.LEFT_CENTER);
                break;
            }
            case LEFT_BOTTOM: {
                scaleMatrix = computePivotScale(PivotPoint.LEFT_BOTTOM);
                break;
            }
            case CENTER_TOP: {
                scaleMatrix = computePivotScale(PivotPoint.CENTER_TOP);
                break;
            }
            case CENTER: {
                scaleMatrix = computePivotScale(PivotPoint.CENTER);
                break;
            }
            case CENTER_BOTTOM: {
                scaleMatrix = computePivotScale(PivotPoint.CENTER_BOTTOM);
                break;
            }
            case RIGHT_TOP: {
                scaleMatrix = computePivotScale(PivotPoint.RIGHT_TOP);
                break;
            }
            case RIGHT_CENTER: {
                scaleMatrix = computePivotScale(PivotPoint.RIGHT_CENTER);
                break;
            }
            case RIGHT_BOTTOM: {
                scaleMatrix = computePivotScale(PivotPoint.RIGHT_BOTTOM);
                break;
            }
            // Every _CROP type covers the view; only the pivot, and so the part left visible,
            // differs.
            case LEFT_TOP_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.LEFT_TOP);
                break;
            }
            case LEFT_CENTER_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.LEFT_CENTER);
                break;
            }
            case LEFT_BOTTOM_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.LEFT_BOTTOM);
                break;
            }
            case CENTER_TOP_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.CENTER_TOP);
                break;
            }
            case CENTER_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.CENTER);
                break;
            }
            case CENTER_BOTTOM_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.CENTER_BOTTOM);
                break;
            }
            case RIGHT_TOP_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.RIGHT_TOP);
                break;
            }
            case RIGHT_CENTER_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.RIGHT_CENTER);
                break;
            }
            case RIGHT_BOTTOM_CROP: {
                scaleMatrix = computeCenterCrop(PivotPoint.RIGHT_BOTTOM);
                break;
            }
            case START_INSIDE: {
                scaleMatrix = computeStartInside();
                break;
            }
            case CENTER_INSIDE: {
                scaleMatrix = computeCenterInside();
                break;
            }
            case END_INSIDE: {
                scaleMatrix = computeEndInside();
                break;
            }
            default: {
                break;
            }
        }
        return scaleMatrix;
    }

}
