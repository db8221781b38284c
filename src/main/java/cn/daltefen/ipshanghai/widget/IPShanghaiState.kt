/*
 * Shows one view per numbered state inside this container, using default views from its base
 * class. Views are stored by key in a SparseArray, filled at construction, by attach or by
 * putView. showState looks up the key, removes every other stored view held here and adds the
 * chosen one on top, so a view can be shown only after it has been stored.
 */
package cn.daltefen.ipshanghai.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import cn.daltefen.android.base.widget.state.StateView
import cn.daltefen.ipshanghai.databinding.LayoutStateComponentsLoadingBinding
import kotlin.jvm.JvmOverloads

class IPShanghaiState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : StateView(context, attrs, defStyleAttr, defStyleRes) {

    private var loadingBinding: LayoutStateComponentsLoadingBinding? = null

    // State keys: 0 = error, 1 = empty, 2 = loading
    private val stateViews = SparseArray<View>()

    init {
        viewFromLoading?.let { view ->
            stateViews.put(2, view)
        }
        viewFromEmpty?.let { view ->
            stateViews.put(1, view)
        }
        viewFromError?.let { view ->
            stateViews.put(0, view)
        }
    }

    /**
     * Removes only stored views whose parent is this container; passing the view being shown keeps
     * it in place, and the default null removes all of them.
     */
    private fun removeOtherViews(showing: View? = null) {
        for (index in 0 until stateViews.size()) {
            val v = stateViews.valueAt(index)
            if (showing != v && isViewAttached(v)) {
                removeView(v)
            }
        }
    }

    /**
     * A view held by another parent counts as not attached, so showState must detach it before
     * adding it here.
     */
    private fun isViewAttached(view: View): Boolean {
        return view.parent === this
    }

    override fun attach(errorView: View?, emptyView: View?, loadingView: View?): StateView {
        super.attach(errorView, emptyView, loadingView)
        // A null argument leaves any view already stored under that key in place.
        loadingView?.let { stateViews.put(2, it) }
        emptyView?.let { stateViews.put(1, it) }
        errorView?.let { stateViews.put(0, it) }
        return this
    }

    /**
     * A key with no stored view matches nothing, and the current views stay as they are;
     * showState(STATE_CUSTOM_1) does nothing until putView(4, view) has run.
     */
    override fun showState(state: Int) {
        for (index in 0 until stateViews.size()) {
            val k = stateViews.keyAt(index)
            val v = stateViews.valueAt(index)
            if (state == k) {
                removeOtherViews(v)
                // Re-adding depends on whether this container is its parent. A view still held by another parent is
                // detached first, because addView rejects a view that already has one. Adding at
                // childCount draws it above the existing children.
                if (!isViewAttached(v)) {
                    (v.parent as? ViewGroup)?.removeView(v)
                    addView(v, childCount)
                }
                return
            }
        }
    }

    /**
     * Custom keys such as 4 or 5 become valid showState targets only through this method.
     */
    fun putView(state: Int, view: View) {
        stateViews.put(state, view)
    }

    fun resetAllStates() {
        removeState(2)
        removeState(0)
        removeState(1)
    }

    fun showEmpty() {
        showState(1)
    }

    fun showError() {
        showState(0)
    }

    fun showLoading() {
        showState(2)
    }

    companion object {
        /**自定义view状态**/
        const val STATE_CUSTOM_1 = 4
        const val STATE_CUSTOM_2 = 5
    }
}
