/*
 * Maps the current stored value, which may be null, to its replacement.
 */
package cn.daltefen.ipshanghai.ui.publish.pattern;

import androidx.annotation.Nullable;

public interface ValueUpdater<T> {
    T apply(@Nullable T value);
}
