package cn.daltefen.ipshanghai.ui.dialog

import app.display.ScreenUtils
import cn.bratetia.android.util.AppUtils

/**
 * Window widths of the centred dialogs: the full screen width, or the content width of DialogSizes.
 */
object DialogSizeHelper {

    val instance: DialogSizeHelper get() = this

    fun getDialogWidth(): Int = DialogSize.getContentWidth()

    fun screenWidth(): Int = ScreenUtils.getScreenWidth(AppUtils.getTopActivityOrApp())
}
