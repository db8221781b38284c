/*
 * Callback handed a Context when ready; implementations must accept null.
 */
package cn.daltefen.ipshanghai.ui;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * 获取上下文的回调
 *
 */
public interface OnContextReadyListener {

    void onContextReady(@Nullable Context context);

}
