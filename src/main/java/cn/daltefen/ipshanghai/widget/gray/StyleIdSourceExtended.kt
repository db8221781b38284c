package cn.daltefen.ipshanghai.widget.gray

/**
 * A view that can be drawn gray: refreshLevel reads the level from the stored config, open and
 * close switch the gray drawing on and off.
 */
interface StyleIdSourceExtended {

    fun hasLevel(): Boolean

    fun refreshLevel(): Int

    fun open()

    fun close()
}
