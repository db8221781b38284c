package cn.daltefen.ipshanghai.widget.gray

/**
 * Posted on EventBus when the home page is hidden or shown again: the gray mode of the load config
 * applies to the home page only, so a GrayFrameLayout closes it while home is hidden and opens it
 * when home is back.
 */
class GrayEvent(val hidden: Boolean)
