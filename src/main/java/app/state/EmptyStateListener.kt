/*
 * A StateLayout.StateListener whose two callbacks do nothing; since the class is open, subclasses
 * may override only what they need.
 */
package app.state

import cn.bratetia.android.widget.state.StateLayout

open class EmptyStateListener : StateLayout.StateListener {
    override fun onBeforeChange(layout: StateLayout, state: StateLayout.State) {
        // do nothing
    }

    override fun onAlreadyInState(layout: StateLayout, state: StateLayout.State) {
        // do nothing
    }
}
