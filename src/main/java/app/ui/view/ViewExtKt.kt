/*
 * Top-level helpers read and write a view's margins, padding and layout size. Margins go through
 * ViewGroup.MarginLayoutParams and fall back to 0 on read or do nothing on write when the params
 * are absent or of another type. Padding setters resend all four sides from the current values,
 * changing one side and only when it differs.
 */
package app.ui.view

import android.view.View
import android.view.ViewGroup

/**
 * Returns 0 both when the margin really is 0 and when the view has no layout params or they are
 * not MarginLayoutParams, so callers cannot tell these apart; the other margin getters behave the
 * same way.
 */
fun getMarginBottom(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
}

fun getPaddingBottom(view: View): Int {
    return view.paddingBottom
}

fun getMarginEnd(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
}

fun getPaddingEnd(view: View): Int {
    return view.paddingEnd
}

fun getMarginLeft(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
}

fun getPaddingLeft(view: View): Int {
    return view.paddingLeft
}

fun getMarginRight(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
}

fun getPaddingRight(view: View): Int {
    return view.paddingRight
}

/**
 * Values are the raw layout params, so they may be MATCH_PARENT (-1) or WRAP_CONTENT (-2) rather
 * than pixels; a view without params gives (0, 0).
 */
fun getLayoutSize(view: View): Pair<Int, Int> {
    return (view.layoutParams?.width ?: 0) to (view.layoutParams?.height ?: 0)
}

fun getMarginStart(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
}

fun getPaddingStart(view: View): Int {
    return view.paddingStart
}

fun getMarginTop(view: View): Int {
    return (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
}

fun getPaddingTop(view: View): Int {
    return view.paddingTop
}

/**
 * Margin setters edit the params in place and request no layout, so the new value appears only
 * after something else triggers a layout pass.
 */
fun setMarginBottom(view: View, bottomMargin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomMargin
}

/**
 * The equality check skips setPadding, and the layout it requests, when this side already has the
 * value; the other three sides are passed back unchanged.
 */
fun setPaddingBottom(view: View, padding: Int) {
    if (padding != view.paddingBottom) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            padding,
        )
    }
}

fun setMarginEnd(view: View, marginEnd: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd = marginEnd
}

/**
 * Start and end go through setPaddingRelative, so in a right-to-left layout end is the left side.
 */
fun setPaddingEnd(view: View, padding: Int) {
    if (padding != view.paddingEnd) {
        view.setPaddingRelative(
            view.paddingStart,
            view.paddingTop,
            padding,
            view.paddingBottom,
        )
    }
}

fun setMarginLeft(view: View, leftMargin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = leftMargin
}

fun setPaddingLeft(view: View, padding: Int) {
    if (padding != view.paddingLeft) {
        view.setPadding(
            padding,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom,
        )
    }
}

fun setMarginRight(view: View, rightMargin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = rightMargin
}

fun setPaddingRight(view: View, padding: Int) {
    if (padding != view.paddingRight) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            padding,
            view.paddingBottom,
        )
    }
}

/**
 * Writes the params in place without requesting layout; with null params nothing changes.
 */
fun setLayoutSize(view: View, value: Pair<Int, Int>) {
    view.layoutParams?.width = value.first
    view.layoutParams?.height = value.second
}

fun setMarginStart(view: View, marginStart: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = marginStart
}

fun setPaddingStart(view: View, padding: Int) {
    if (padding != view.paddingStart) {
        view.setPaddingRelative(
            padding,
            view.paddingTop,
            view.paddingEnd,
            view.paddingBottom,
        )
    }
}

fun setMarginTop(view: View, topMargin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
}

fun setPaddingTop(view: View, padding: Int) {
    if (padding != view.paddingTop) {
        view.setPadding(
            view.paddingLeft,
            padding,
            view.paddingRight,
            view.paddingBottom,
        )
    }
}
