/*
 * Computes two screen-derived dialog dimensions once, when the class is first loaded, and serves
 * them through a singleton. Both values come from whichever activity or application is on top at
 * that moment. They do not change afterwards, even if the screen rotates.
 */
package cn.daltefen.ipshanghai.ui.dialog;

import app.display.ScreenUtils;

import cn.bratetia.android.util.AppUtils;

import annotations.NonNull2;

public final class DialogSizes {
    @NonNull2
    public static final DialogSizes INSTANCE = new DialogSizes();
    private static final int contentWidth;
    private static final int maxHeight;

    private DialogSizes() {
    }

    static {
        // Screen width minus 48dp of side space. For example, if dpToPx returns 144 on a
        // 1080px-wide screen, the width is 1080 - 144 = 936px.
        contentWidth = ScreenUtils.getScreenWidth(AppUtils.getTopActivityOrApp()) - ScreenUtils.dpToPx(48.0f, AppUtils.getTopActivityOrApp());
        // Takes 65% of the screen height and truncates it to an int, so a 2000px screen gives
        // 1300.
        maxHeight = (int) (ScreenUtils.getScreenHeight(AppUtils.getTopActivityOrApp()) * 0.65f);
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    public final int getContentWidth() {
        return contentWidth;
    }
}
