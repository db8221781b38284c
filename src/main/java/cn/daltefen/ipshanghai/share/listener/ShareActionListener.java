/*
 * Callbacks for a share flow: start, cancel, and one per share target clicked.
 */
package cn.daltefen.ipshanghai.share.listener;

/**
 * 分享监听器
 *
 */
public interface ShareActionListener {

    void onShareStart();

    void onClickWechatMoments();

    void onShareCancel();

    void onClickWechat();

    void onClickSina();

}
