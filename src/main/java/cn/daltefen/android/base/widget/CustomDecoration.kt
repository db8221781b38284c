package cn.daltefen.android.base.widget

/**
 * The list divider lives in the app's widget package; this name points at it.
 */
typealias CustomDecoration = cn.daltefen.ipshanghai.widget.CustomDecoration
