/*
 * Callback receiving a chosen time as a single long value.
 */
package cn.daltefen.ipshanghai.ui.act.helper;

public interface OnTimeSelectedListener {

    void onTimeSelected(long time);

}
