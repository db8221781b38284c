/*
 * Gson-mapped holder for touch data sent by page script: a flag read from the JSON field
 * needVerticalTouch and a list of rectangles from touchRange. Fields absent from the JSON keep
 * their defaults, false and null.
 */
package cn.daltefen.ipshanghai.ui.advertise.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TouchRange {

    @SerializedName("needVerticalTouch")
    boolean forbidAppVerticalTouch;
    @SerializedName("touchRange")
    ArrayList<TouchInfo> touchInfos;

    public boolean isForbidAppVerticalTouch() {
        return forbidAppVerticalTouch;
    }

    public void setForbidAppVerticalTouch(boolean forbidAppVerticalTouch) {
        this.forbidAppVerticalTouch = forbidAppVerticalTouch;
    }

    public ArrayList<TouchInfo> getTouchInfos() {
        return touchInfos;
    }

    public void setTouchInfos(ArrayList<TouchInfo> touchInfos) {
        this.touchInfos = touchInfos;
    }
}
