package cn.daltefen.ipshanghai.share.listener;

/**
 * 分享监听器
 *
 */
public interface ShareActionListener {

    /**
     * Declares the share callbacks an implementation must handle.
     */
    void onShareStart();

    void onShareSuccess();

    void onShareCancel();

    void onShareFailure();

    /**
     * Separate from success, cancel and failure, so implementations handle completion on its own.
     */
    void onShareComplete();

}
