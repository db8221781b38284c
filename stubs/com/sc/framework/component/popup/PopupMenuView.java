// Stand-in for PopupMenuView (not served by the registry here): a popup row of a menu's items, reporting taps by item position.
package com.sc.framework.component.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.MenuRes;

/**
 * Inflates the menu resource into the given menu and shows its visible items side by side in a
 * PopupWindow above the anchor. A tap on an item reports the item's view and its position in the
 * menu; the popup stays open until dismiss().
 */
public class PopupMenuView {

    public interface OnPopupItemClickListener {
        void onPopupItemClick(View view, int position);
    }

    private final PopupWindow popupWindow;
    private final LinearLayout itemRow;
    private OnPopupItemClickListener onPopupItemClickListener;

    public PopupMenuView(Context context, @MenuRes int menuRes, Menu menu) {
        new MenuInflater(context).inflate(menuRes, menu);
        itemRow = new LinearLayout(context);
        itemRow.setOrientation(LinearLayout.HORIZONTAL);
        itemRow.setBackgroundColor(Color.parseColor("#E6333333"));
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView itemView = new TextView(context);
            itemView.setText(item.getTitle());
            itemView.setTextColor(Color.WHITE);
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(padding, padding / 2, padding, padding / 2);
            itemView.setEnabled(item.isEnabled());
            final int position = i;
            itemView.setOnClickListener(v -> {
                if (onPopupItemClickListener != null) {
                    onPopupItemClickListener.onPopupItemClick(v, position);
                }
            });
            itemRow.addView(itemView);
        }
        popupWindow = new PopupWindow(itemRow,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnPopupItemClickListener(OnPopupItemClickListener listener) {
        onPopupItemClickListener = listener;
    }

    /** Shows the popup centred above the anchor, or below it where there is no room above. */
    public void show(View anchor) {
        itemRow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = (anchor.getWidth() - itemRow.getMeasuredWidth()) / 2;
        int height = itemRow.getMeasuredHeight();
        int y = location[1] >= height ? -anchor.getHeight() - height : 0;
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
