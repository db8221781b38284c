/*
 * Each setter passes a lambda to update(), which casts the view's layout params to
 * MarginLayoutParams, sets the one margin and assigns the params back to the view. A view with no
 * params, or with params that have no margins, is left unchanged.
 */
package ext

import android.view.View
import android.view.ViewGroup

/**
 * Sets one margin of a view whose layout params have margins, in pixels.
 */
object ViewMarginUtils {

    private fun update(view: View, block: ViewGroup.MarginLayoutParams.() -> Unit) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.block()
        // Assigning the params back through the setter makes the view request a new layout, so the
        // new margin takes effect.
        view.layoutParams = params
    }

    @JvmStatic
    fun setLeftMargin(view: View, px: Int) = update(view) { leftMargin = px }

    @JvmStatic
    fun setTopMargin(view: View, px: Int) = update(view) { topMargin = px }

    @JvmStatic
    fun setRightMargin(view: View, px: Int) = update(view) { rightMargin = px }

    @JvmStatic
    fun setBottomMargin(view: View, px: Int) = update(view) { bottomMargin = px }
}
