/*
 * Adds custom and negative actions to ActionDialog. Chained calls keep the extended type only
 * until an inherited method returns a plain ActionDialog.
 */
package cn.daltefen.ipshanghai.ui.dialog.base;

import android.view.View;

import annotations.NonNull2;
import annotations.Nullable2;

public interface ExtendedActionDialog extends ActionDialog {
    @NonNull2
    ExtendedActionDialog addCustomAction(@Nullable2 String str, @Nullable2 View.OnClickListener onClickListener);

    @NonNull2
    ExtendedActionDialog setNegativeAction(@Nullable2 View.OnClickListener onClickListener);
}
