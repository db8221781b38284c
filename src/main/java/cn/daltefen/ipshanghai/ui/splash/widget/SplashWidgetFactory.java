package cn.daltefen.ipshanghai.ui.splash.widget;

import cn.daltefen.ipshanghai.data.LoadConfigBody;
import cn.daltefen.ipshanghai.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 启动页组件工厂接口
 */
public interface SplashWidgetFactory {

    /**
     * 根据加载配置创建启动页组件
     * @param activity 启动页
     * @param loadConfigBody 组件的配置信息
     * @return 返回创建的组件对象，若无法创建则返回null
     */
    @Nullable
    SplashWidget create(@NotNull SplashActivity activity, @NotNull LoadConfigBody loadConfigBody);

}
