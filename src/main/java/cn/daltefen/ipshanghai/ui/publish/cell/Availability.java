package cn.daltefen.ipshanghai.ui.publish.cell;

/**
 * 判断当前功能是否可用：仍在进行时（isBusy 为 true）暂不提交
 */
public interface Availability {

    boolean isBusy();

}
