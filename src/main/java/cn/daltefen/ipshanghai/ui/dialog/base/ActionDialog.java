/*
 * Builder-style dialog contract: adding an action or setting the positive action returns the
 * dialog, so calls can be chained.
 */
package cn.daltefen.ipshanghai.ui.dialog.base;

import android.view.View;

import annotations.NonNull2;
import annotations.Nullable2;

public interface ActionDialog {
    @NonNull2
    ActionDialog addAction(@Nullable2 String str, @Nullable2 View.OnClickListener onClickListener);

    @NonNull2
    ActionDialog setPositiveAction(@Nullable2 View.OnClickListener onClickListener);
}
