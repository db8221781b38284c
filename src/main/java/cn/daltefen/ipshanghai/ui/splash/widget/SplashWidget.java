package cn.daltefen.ipshanghai.ui.splash.widget;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 启动页组件
 */
public interface SplashWidget {

    /**
     * 获取启动页组件的视图对象
     * 子类应该提供一个实现，返回该组件的界面视图
     * @return 组件的视图对象，不能为空
     */
    @NotNull
    View getView();

}
