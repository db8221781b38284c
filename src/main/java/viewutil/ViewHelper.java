package viewutil;

import android.graphics.Rect;
import android.view.View;

/**
 * 视图是否有部分在屏幕上
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static boolean isOnScreen(View view) {
        Rect rect = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(rect)) return false;
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        return rect.intersect(0, 0, width, height);
    }
}
