package listener

import android.view.View

/** Hears a click on a list item: its view and adapter position. */
fun interface StyleIdSource {
    fun onItemClick(v: View, position: Int)
}
