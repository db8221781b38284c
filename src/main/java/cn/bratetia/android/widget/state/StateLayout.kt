/*
 * A frame layout that puts one supplied view (loading, empty or aborted) on top of its own
 * children, or removes all three on reset. The public show and reset calls notify an optional
 * listener, then either report no change or record the new state and call updateViews. updateViews
 * detaches the other two views and appends the one wanted. The views come from stateResourceView,
 * which has to be set before any show call does anything. Nonth is the starting state, with no
 * state view shown.
 */
package cn.bratetia.android.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import cn.bratetia.android.widget.R
import cn.bratetia.android.widget.shape.layout.ShapeFrameLayout
import cn.bratetia.android.widget.state.StateLayout.State.Aborted
import cn.bratetia.android.widget.state.StateLayout.State.Empty
import cn.bratetia.android.widget.state.StateLayout.State.Loading
import cn.bratetia.android.widget.state.StateLayout.State.Nonth

/**
 * view state
 *
 * view state mapping [StateResourceView]
 */
class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ShapeFrameLayout(context, attrs, defStyleAttr) {

    // view state
    private var state: State = Nonth

    // view for different states
    var stateResourceView: StateResourceView? = null

    init {
        // set id
        id = R.id.state_layout
    }

    /**
     * update views base on view state
     */
    private fun updateViews(state: State) {
        // Each branch removes the other two views before adding its own, so only one is in this
        // layout afterwards. Adding at index childCount appends the view, and a FrameLayout draws
        // it above the content children.
        when (state) {
            Loading -> {
                if (isAttached(stateResourceView?.abortedView)) {
                    removeView(stateResourceView!!.abortedView)
                }
                if (isAttached(stateResourceView?.emptyView)) {
                    removeView(stateResourceView!!.emptyView)
                }

                if (!isAttached(stateResourceView?.loadingView)) {
                    // The isAttached guard matters because addView throws if the view already has
                    // a parent. A view still held by a different parent would also throw here.
                    stateResourceView?.loadingView?.let { addView(it, childCount) }
                }
            }

            Empty -> {
                if (isAttached(stateResourceView?.abortedView)) {
                    removeView(stateResourceView!!.abortedView)
                }
                if (isAttached(stateResourceView?.loadingView)) {
                    removeView(stateResourceView!!.loadingView)
                }

                if (!isAttached(stateResourceView?.emptyView)) {
                    stateResourceView?.emptyView?.let { addView(it, childCount) }
                }
            }

            Aborted -> {
                if (isAttached(stateResourceView?.emptyView)) {
                    removeView(stateResourceView!!.emptyView)
                }
                if (isAttached(stateResourceView?.loadingView)) {
                    removeView(stateResourceView!!.loadingView)
                }

                if (!isAttached(stateResourceView?.abortedView)) {
                    stateResourceView?.abortedView?.let { addView(it, childCount) }
                }
            }

            else -> {
                if (isAttached(stateResourceView?.emptyView)) {
                    removeView(stateResourceView!!.emptyView)
                }
                if (isAttached(stateResourceView?.loadingView)) {
                    removeView(stateResourceView!!.loadingView)
                }
                if (isAttached(stateResourceView?.abortedView)) {
                    removeView(stateResourceView!!.abortedView)
                }
            }
        }
    }

    /**
     * if current state is expected
     */
    private fun isState(expected: State): Boolean {
        return state == expected
    }

    /**
     * if view is attached to this layout
     */
    private fun isAttached(view: View?): Boolean {
        // Attachment is judged by whether this layout is the view's parent, not by
        // isAttachedToWindow.
        return null != view && view.parent === this
    }

    /// api

    /**
     * show aborted view
     */
    fun showAborted(listener: StateListener? = null) {
        // Fires on every call, even when nothing will change, and receives the old state.
        listener?.onBeforeChange(this, state)
        // A null view leaves the state untouched and reports onAlreadyInState. Calling this while
        // already Aborted still runs updateViews, which only re-checks the views, and does not
        // report onAlreadyInState.
        if (null == stateResourceView?.abortedView) {
            listener?.onAlreadyInState(this, state)
        } else {
            state = Aborted
            updateViews(state)
        }
    }

    /**
     * show empty view
     */
    fun showEmpty(listener: StateListener? = null) {
        listener?.onBeforeChange(this, state)
        if (null == stateResourceView?.emptyView) {
            listener?.onAlreadyInState(this, state)
        } else {
            state = Empty
            updateViews(state)
        }
    }

    /**
     * show loading view
     */
    fun showLoading(listener: StateListener? = null) {
        listener?.onBeforeChange(this, state)
        if (null == stateResourceView?.loadingView) {
            listener?.onAlreadyInState(this, state)
        } else {
            state = Loading
            updateViews(state)
        }
    }

    /**
     * show default view
     */
    fun reset(listener: StateListener? = null) {
        listener?.onBeforeChange(this, state)
        // Unlike the show methods, this checks the current state rather than whether a view
        // exists.
        if (isState(Nonth)) {
            listener?.onAlreadyInState(this, state)
        } else {
            state = Nonth
            // If stateResourceView was cleared or replaced since the last show call, the views
            // added earlier are not found and stay in the layout.
            updateViews(Nonth)
        }
    }

    /**
     * expected view for state
     */
    interface StateResourceView {

        /**
         * A null view means that state cannot be entered. Its show call then does nothing but
         * notify the listener.
         */
        val loadingView: View?

        val emptyView: View?

        val abortedView: View?

    }

    /**
     * state value
     */
    enum class State(val value: Int) {

        Loading(0b00), Empty(0b01), Aborted(0b10), Nonth(0b11)

    }

    /**
     * Both callbacks run synchronously on the caller's thread, inside the show or reset call.
     */
    interface StateListener {

        /**
         * before update view
         *
         * @param state current state
         */
        fun onBeforeChange(layout: StateLayout, state: State)

        /**
         * state unchanged: already in state, or no view for the requested state
         *
         * @param state current state
         */
        fun onAlreadyInState(layout: StateLayout, state: State)
    }

}
