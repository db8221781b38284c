/*
 * Feeds a view pager one content fragment per tab of an activity detail body, copying the tab list
 * at construction and again whenever replaceBody swaps in a new body.
 */
package cn.daltefen.ipshanghai.ui.act.adpater

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.ui.act.content.ActDetailContFragment

class ActDetailAdapter(body: ActivityDetailBody, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Own copy of the body's tabs; it stays empty when tabList is null, which gives a pager with
     * no pages.
     */
    private val tabs: ArrayList<TabBody> = ArrayList()

    var body: ActivityDetailBody = body

    init {
        body.tabList?.let {
            tabs.addAll(it)
        }
    }

    fun replaceBody(body: ActivityDetailBody) {
        this.body = body
        tabs.clear()
        body.tabList?.let {
            tabs.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position].tabTitle ?: ""
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Returning POSITION_NONE for every page makes the notifyDataSetChanged call in replaceBody
     * drop and rebuild all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    override fun getItem(position: Int): Fragment {
        // Only the first page also receives the current body's tabInfo.
        return if (position == 0) ActDetailContFragment.newInstance(tabs[position]).apply {
            this@apply.body = this@ActDetailAdapter.body.tabInfo
        } else ActDetailContFragment.newInstance(tabs[position])
    }
}
