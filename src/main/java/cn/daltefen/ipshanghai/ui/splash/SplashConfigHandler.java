package cn.daltefen.ipshanghai.ui.splash;

import androidx.appcompat.app.AppCompatActivity;

import cn.daltefen.ipshanghai.data.LoadConfigBody;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 开屏配置处理接口
 */
public interface SplashConfigHandler {

    /**
     * 处理启动配置信息
     * @param loadConfigBody 启动配置数据模型
     * @param context 上下文环境引用
     * @param callback 处理完成后的回调方法，参数为配置数据模型
     * @return 是否已处理该配置
     */
    boolean handleConfig(@NotNull LoadConfigBody loadConfigBody, @NotNull AppCompatActivity context, @NotNull Function1<? super LoadConfigBody, Unit> callback);
}
