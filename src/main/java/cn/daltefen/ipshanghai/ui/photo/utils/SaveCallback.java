package cn.daltefen.ipshanghai.ui.photo.utils;

/**
 * GlideImageLoader calls onSaveStart, then onFinish, then onSaveEnd, in that order.
 */
public interface SaveCallback {
    /** 保存流程结束后回调，在onFinish之后调用 */
    void onSaveEnd();

    /** 开始保存前回调 */
    void onSaveStart();

    /**
     * 通知保存结束
     *
     * @param result 是否已保存
     */
    void onFinish(boolean result);
}
