/*
 * Callback pair for a bottom sheet dialog: an item click passes the hosting fragment and the
 * clicked view, plus dismissal.
 */
package cn.daltefen.ipshanghai.share.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;

/**
 * 底部操作项监听器
 *
 */
public interface BottomSheetListener {

    void onSheetItemClick(@NotNull BottomSheetDialogFragment fragment, @NotNull View view);

    void onDismiss();

}
