package cn.daltefen.ipshanghai.ui.dialog

/**
 * The dialog sizes of DialogSizes, reached without its instance.
 */
object DialogSize {

    fun getContentWidth(): Int = DialogSizes.INSTANCE.contentWidth

    fun getMaxHeight(): Int = DialogSizes.INSTANCE.maxHeight
}
