package cn.daltefen.ipshanghai.ui.splash;

import cn.daltefen.ipshanghai.data.DailySignBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * onSuccess and onError always get non-null arguments. onSigned may get null.
 */
public interface SplashCallback {

    /**
     * 获取签到数据成功后执行的方法
     *
     * @param signBody 签到数据
     */
    void onSuccess(@NotNull DailySignBody signBody);

    /**
     * 完成时执行的方法
     */
    void onFinish2();

    /**
     * 签到结束执行的方法
     *
     * @param signBody 签到数据
     */
    void onSigned(@Nullable DailySignBody signBody);

    /**
     * 获取签到数据失败执行的方法
     *
     * @param throwable 失败原因
     */
    void onError(@NotNull Throwable throwable);

}
