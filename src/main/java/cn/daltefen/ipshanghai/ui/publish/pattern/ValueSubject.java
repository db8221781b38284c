/*
 * update runs the updater on the current value and then notifies the observers; observers stay
 * registered until removed.
 */
package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * 观察者模式：
 * 数据变化时通知已注册的观察者。
 */
public interface ValueSubject<T> {

    void update(ValueUpdater<T> updater);

    /**
     * 移除观察，避免内存泄露；
     */
    void removeObserver(ValueObserver<T> observer);

    /**
     * 定义回调监听者;
     * 添加的监听者当数据发生变化时，会得到回调
     */
    void addObserver(ValueObserver<T> observer);

}
