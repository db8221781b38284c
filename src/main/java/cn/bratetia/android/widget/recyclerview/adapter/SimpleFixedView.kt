/*
 * Concrete FixedView whose three view getters all return null, so each count is 0 and each
 * presence check is false. Wrapped by AdapterWrapper, it adds no items beyond the data count.
 */
package cn.bratetia.android.widget.recyclerview.adapter

import android.content.Context
import android.view.View

class SimpleFixedView(private val context: Context) : FixedView() {

    private var headerView: View? = null

    private var footerView: View? = null

    private var emptyView: View? = null

    override fun getHeaderView(): View? {
        return null
    }

    override fun getHeaderCount(): Int {
        // The count is derived from the getter, 1 if it returns a view and 0 if not, so a getter
        // and its count cannot disagree.
        return if (getHeaderView() == null) 0 else 1
    }

    override fun getFooterView(): View? {
        return null
    }

    override fun getFooterCount(): Int {
        return if (getFooterView() == null) 0 else 1
    }

    override fun getEmptyView(): View? {
        return null
    }

    override fun getEmptyCount(): Int {
        return if (getEmptyView() == null) 0 else 1
    }

    override fun hasEmptyView(): Boolean {
        // The presence checks also go through the getters, which keeps them consistent with the
        // counts above.
        return getEmptyView() != null
    }

    override fun hasFooterView(): Boolean {
        return getFooterView() != null
    }

    override fun hasHeaderView(): Boolean {
        return getHeaderView() != null
    }
}
