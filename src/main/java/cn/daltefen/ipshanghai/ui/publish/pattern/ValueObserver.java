package cn.daltefen.ipshanghai.ui.publish.pattern;

/**
 * Receives each value passed through ValueSubject.update. In DefaultObjectProvider the value can
 * be null.
 */
public interface ValueObserver<T> {

    /**
     * 当观察的值发生改变时回调
     * @param value 发生改变的当前值
     */
    void onChanged(T value);

}
