/*
 * Checks, under Robolectric, how each list adapter of the app tells its RecyclerView about an
 * appended page. The helper told registers an observer that records every insert, change and
 * remove notification, then runs the append. It asserts that the counts in those notifications add
 * up to the change in itemCount, so an adapter whose rows and notifications disagree fails there
 * before its event string is compared. The single test feeds each adapter a small page and
 * compares the recorded events with the expected start positions and counts.
 */
package cn.daltefen.ipshanghai.ui

import androidx.recyclerview.widget.RecyclerView
import callback.DismissCallback
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.act.column.adapter.ColumnAdapter
import cn.daltefen.ipshanghai.ui.declaration.adapter.DeclarationRecordAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CategoryLinearAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCommunityAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.NewsCollectionAdapter
import cn.daltefen.ipshanghai.ui.home.adapter.HomeContentAdapter
import cn.daltefen.ipshanghai.ui.home.adapter.child.RecommendAdapter
import cn.daltefen.ipshanghai.ui.label.adpater.LabelAdapter
import cn.daltefen.ipshanghai.ui.mine.adapter.MineCollectionAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A further page of a list reaches the list view as rows inserted after the ones it shows. */
@RunWith(RobolectricTestRunner::class)
class ListAppendTest {

    private fun cards(n: Int) = ArrayList((1..n).map { CardBody().apply { cardMode = 3 } })

    /** What [adapter] tells its list view while [append] adds a page to [shown] rows. */
    private fun <A : RecyclerView.Adapter<*>> told(adapter: A, append: A.() -> Unit): String {
        val events = mutableListOf<String>()
        // The row count before the append, which the closing assertion measures the adapter's
        // growth against.
        val shown = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int) { events += "changed $start+$count" }
            // The payload variant forwards to the plain one, so a change sent with a payload is
            // recorded in the same form.
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) = onItemRangeChanged(start, count)
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start+$count" }
        })
        adapter.append()
        // Takes the number after '+' in each event and negates it for removals; for example
        // "removed 0+1, inserted 0+3" nets +2, which must equal how far itemCount grew.
        val net = events.sumOf { it.substringAfter('+').toInt() * if (it.startsWith("removed")) -1 else 1 }
        // The event list is the failure message, so a mismatch shows what the adapter actually
        // sent.
        assertEquals(events.toString(), adapter.itemCount, shown + net)
        return events.joinToString()
    }

    @Test
    fun aFurtherPageIsInsertedAfterTheRowsShown() {
        // Two cards shown and hasNext set; the next page of two cards is expected as three rows
        // inserted at position 2, one row more than the cards given.
        val column = ColumnAdapter(NodeListBody().apply { page = PageBody<CardBody>().apply { list = cards(2); hasNext = true } }, 1)
        assertEquals("inserted 2+3", told(column) {
            appendPage(NodeListBody().apply { page = PageBody<CardBody>().apply { list = cards(2) } })
        })
        // Each adapter starting empty here reports the whole page as one insert from position 0,
        // and most add one row beyond the items passed: three records become four rows, two cards
        // become three.
        assertEquals("inserted 0+4", told(DeclarationRecordAdapter()) { appendItems(arrayListOf(DeclarationBody(), DeclarationBody(), DeclarationBody()), false) })
        assertEquals("inserted 0+3", told(CategoryLinearAdapter()) { appendCards(cards(2), false) })
        // The follow adapter first gets one organisation with true, so the next page of two is
        // expected from position 1 as three rows.
        val follow = FollowCollectionAdapter().apply { appendItems(arrayListOf(OrganizationBody()), true) }
        assertEquals("inserted 1+3", told(follow) { appendItems(arrayListOf(OrganizationBody(), OrganizationBody()), false) })
        assertEquals("inserted 0+3", told(NewsCollectionAdapter()) { appendCards(cards(2), false) })
        // a further home page starts with a spacer, and a spacer parts its two cards
        assertEquals("inserted 0+5", told(HomeContentAdapter()) { appendCards(cards(2), false) })
        // The recommend list adds no extra row, so two cards are expected as exactly two rows.
        assertEquals("inserted 0+2", told(RecommendAdapter(ArrayList())) { appendData(cards(2)) })
        // the label list's header comes first
        assertEquals("inserted 2+3", told(LabelAdapter(cards(1), null, true)) { appendData(cards(2), false) })
        assertEquals("inserted 0+3", told(MineCollectionAdapter(object : DismissCallback {})) { appendCards(cards(2), false) })
        // the follow feed's empty hint gives way to the cards
        val hinted = FollowCommunityAdapter().apply { replaceAll(null, null, true) }
        // The hint row at 0 is removed before three rows are inserted at 0, so the list grows by
        // two.
        assertEquals("removed 0+1, inserted 0+3", told(hinted) { appendCards(cards(2), false) })
    }
}
