/*
 * Overlays one of three state views (error, empty, loading) on top of its own children. The
 * constructor inflates each state view from a layout named in the State styleable attributes, or
 * from a shared default layout, and attach can swap them. showState removes the other two state
 * views and appends the chosen one as the last child, while removeState takes out a single one. A
 * view counts as shown when its parent is this StateView, so showing an already-shown state adds
 * nothing.
 */
package cn.daltefen.android.base.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cn.daltefen.android.base.R

open class StateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Used for any state layout attribute that is missing, and for all three when there are no
     * attributes; each state still gets its own inflated instance.
     */
    private val defaultLayoutRes = R.layout.state_layout_simple;

    open var viewFromError: View? = null
    open var viewFromEmpty: View? = null
    open var viewFromLoading: View? = null

    init {
        var loadingViewId = defaultLayoutRes
        var emptyViewId = defaultLayoutRes
        var errorViewId = defaultLayoutRes
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.State)
            errorViewId = typedArray.getResourceId(R.styleable.State_layout_error, defaultLayoutRes)
            loadingViewId = typedArray.getResourceId(R.styleable.State_layout_loading, defaultLayoutRes)
            emptyViewId = typedArray.getResourceId(R.styleable.State_layout_empty, defaultLayoutRes)
            typedArray.recycle()
        }
        // Inflating with a null root leaves each view detached until showState adds it, and the
        // layout params of the XML root are not kept.
        viewFromLoading = inflate(context, loadingViewId, null)
        viewFromError = inflate(context, errorViewId, null)
        viewFromEmpty = inflate(context, emptyViewId, null)
    }

    /**
     * Replaces the error, empty and loading views; nothing is added to the layout here.
     */
    @JvmOverloads
    open fun attach(
        errorView: View? = null, emptyView: View? = null,
        loadingView: View? = null
    ): StateView {
        // Passing null for a state means later showState or removeState calls for it do nothing,
        // and a previously shown old view stays a child.
        this.viewFromEmpty = emptyView
        this.viewFromError = errorView
        this.viewFromLoading = loadingView
        return this
    }

    // menu: 0 error, 1 empty, 2 loading
    private fun isStateAttached(@StateMenu menu: Int): Boolean {
        // A state counts as attached when its view is a child of this StateView, whether or not
        // this StateView is on-screen.
        var hasView = false
        when (menu) {
            0 -> {
                hasView = viewFromError != null && viewFromError!!.parent === this
            }
            1 -> {
                hasView = viewFromEmpty != null && viewFromEmpty!!.parent === this
            }
            2 -> {
                hasView = viewFromLoading != null && viewFromLoading!!.parent === this
            }
            else -> {
                // Values outside 0..2 fail here, while removeState and showState ignore them
                // without reaching this call.
                throw RuntimeException("menu must annotation class StateMenu's value")
            }
        }
        return hasView
    }

    open fun removeState(@StateMenu menu: Int) {
        when (menu) {
            0 -> {
                if (viewFromError != null && isStateAttached(menu)) {
                    removeView(viewFromError)
                }
            }
            1 -> {
                if (viewFromEmpty != null && isStateAttached(menu)) {
                    removeView(viewFromEmpty)
                }
            }
            2 -> {
                if (viewFromLoading != null && isStateAttached(menu)) {
                    removeView(viewFromLoading)
                }
            }
        }
    }

    open fun showState(@StateMenu menu: Int) {
        when (menu) {
            0 -> {
                if (viewFromError != null) {
                    removeState(1)
                    removeState(2)
                    if (!isStateAttached(menu)) {
                        // Appending at childCount makes the state view the last child, so the
                        // FrameLayout draws it over the content. With two content children,
                        // showState(0) adds the error view at index 2 after removing the empty and
                        // loading views.
                        addView(viewFromError, childCount)
                    }
                }
            }
            1 -> {
                if (viewFromEmpty != null) {
                    removeState(0)
                    removeState(2)
                    if (!isStateAttached(menu)) {
                        addView(viewFromEmpty, childCount)
                    }
                }
            }
            2 -> {
                if (viewFromLoading != null) {
                    removeState(0)
                    removeState(1)
                    if (!isStateAttached(menu)) {
                        addView(viewFromLoading, childCount)
                    }
                }
            }
        }
    }
}
