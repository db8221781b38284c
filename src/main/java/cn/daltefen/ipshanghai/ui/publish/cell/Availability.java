package cn.daltefen.ipshanghai.ui.publish.cell;

/**
 * 判断当前功能是否可用
 */
public interface Availability {

    boolean isAvailable();

}
