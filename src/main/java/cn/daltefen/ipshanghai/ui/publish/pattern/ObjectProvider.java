/*
 * Store holding one object per class, plus per-class subjects through which callers update that
 * object and observe it.
 */
package cn.daltefen.ipshanghai.ui.publish.pattern;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ObjectProvider {

    <T> void remove(Class<T> clazz);

    void put(@NonNull Object object);

    @Nullable
    <T> T get(Class<T> clazz);

    void clear();

    <T> ValueSubject<T> getSubject(Class<T> clazz);
}
