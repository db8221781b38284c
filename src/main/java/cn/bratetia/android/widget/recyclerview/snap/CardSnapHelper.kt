package cn.bratetia.android.widget.recyclerview.snap

import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list of cards, each cardWidth wide, to startOffset from the left edge.
 */
class CardSnapHelper(startOffset: Int, cardWidth: Int) : OffsetSnapHelper(startOffset, cardWidth) {

    fun attach(recyclerView: RecyclerView) = attachToRecyclerView(recyclerView)
}
