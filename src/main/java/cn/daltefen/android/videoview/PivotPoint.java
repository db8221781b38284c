/*
 * Nine anchor points forming a 3x3 grid of view corners, edge midpoints and center.
 */
package cn.daltefen.android.videoview;

public enum PivotPoint {
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    CENTER_TOP,
    CENTER,
    CENTER_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
}
