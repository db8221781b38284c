package listener

/** Hears the measured height of a list's title block. */
fun interface TitleChangeListener {
    fun onHeightMeasured(measuredHeight: Int)
}
