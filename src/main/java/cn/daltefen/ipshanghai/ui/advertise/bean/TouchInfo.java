package cn.daltefen.ipshanghai.ui.advertise.bean;

/**
 * One area of the ad page that takes touches itself, as the page's touchRange call sends it
 * (view pixels).
 */
public class TouchInfo {
    float leftX;
    float rightX;
    float topY;
    float bottomY;

    public float getLeftX() {
        return leftX;
    }

    public float getRightX() {
        return rightX;
    }

    public float getTopY() {
        return topY;
    }

    public float getBottomY() {
        return bottomY;
    }
}
