package cn.daltefen.ipshanghai.share;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.model.text.Description;
import app.model.text.ListState;
import app.model.text.TripleText;
import app.model.text.Title;

/**
 * 分享信息提供者
 *
 */
public interface ShareProvider {

    /**
     * 获取分享信息描述
     *
     * @return {@link Description}
     */
    @Nullable
    Description getShareInfo();

    /**
     * 获取分享渠道
     *
     * @return {@link TripleText}
     */
    @Nullable
    TripleText getShareChannel();

    /**
     * 设置分享监听器
     *
     * @param shareListener {@link ShareBuilder}
     */
    void setShareListener(@NotNull ShareBuilder shareListener);

    /**
     * 获取分享内容构建器
     *
     * @return {@link ShareBuilder}
     */
    @Nullable
    ShareBuilder getShareContent();

    /**
     * 获取分享图片
     *
     * @return {@link ListState}
     */
    @Nullable
    ListState getShareImage();

    /**
     * 获取分享二维码
     *
     * @return {@link Title}
     */
    @Nullable
    Title getShareQrCode();

}
