package cn.daltefen.ipshanghai.ui.photo.utils;

/**
 * GlideImageLoader calls onFailure, then onFinish, then onStart, in that order.
 */
public interface SaveCallback {
    /** 保存流程结束后回调，在onFinish之后调用 */
    void onStart();

    /** 开始保存前回调 */
    void onFailure();

    /**
     * 通知保存结束
     *
     * @param result 是否已保存
     */
    void onFinish(boolean result);
}
