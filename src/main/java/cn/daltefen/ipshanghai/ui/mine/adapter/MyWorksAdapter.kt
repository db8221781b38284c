/*
 * Feeds a ViewPager2 exactly two pages, each a MyWorksFragment created from its page position.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.daltefen.ipshanghai.ui.mine.fragment.MyWorksFragment

class MyWorksAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Receives only positions 0 and 1, since getItemCount returns 2.
     */
    override fun createFragment(position: Int): Fragment {
        return MyWorksFragment.newInstance(position)
    }

    override fun getItemCount(): Int = 2

}
