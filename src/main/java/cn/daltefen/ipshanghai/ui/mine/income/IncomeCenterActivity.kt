/*
 * Hosts the earnings and withdrawal record fragments in a ViewPager2, with tab titles supplied by
 * TabLayoutMediator. All setup runs in the onSaveState override: status bar styling through
 * ImmersionBar, the action bar title and back button, then the pager adapter and the tab mediator.
 */
package cn.daltefen.ipshanghai.ui.mine.income

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityIncomeCenterBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import viewholder.ItemViewHolder

/**
 * 收益中心
 */
class IncomeCenterActivity : VBSwipeCompatActivity<ActivityIncomeCenterBinding>() {
    /**
     * Built once and handed out by createFragment, so each position always returns the same
     * instance; the order must match itemTabTitle.
     */
    private val tabFragments by lazy {
        arrayListOf<Fragment>(EarningsFragment.create(), WithdrawFragment.newInstance())
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_income_center
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.status_bar)
            statusBarDarkFont(true)
        }.init()
        // Indexed by pager position, so it needs at least as many entries as tabFragments or the
        // mediator's lookup throws.
        val itemTabTitle = arrayOf("收益记录", "提现记录")
        binding?.apply {
            ItemViewHolder(actionBar.root).apply {
                setTitle("收益中心")
                setOnBackClickListener { finish() }
                setBackVisible(true)
            }
            viewPager.adapter = object : FragmentStateAdapter(this@IncomeCenterActivity) {
                override fun createFragment(position: Int): Fragment {
                    return tabFragments[position]
                }

                override fun getItemCount(): Int {
                    return tabFragments.size
                }
            }
            // The two true arguments turn on auto-refresh of the tabs when the adapter changes and
            // smooth scrolling when a tab is tapped.
            TabLayoutMediator(tabLayout, viewPager, true, true) { tab: TabLayout.Tab, position: Int ->
                tab.text = itemTabTitle[position]
            }.attach()
        }
    }

    override fun getGenericClass(): Class<ActivityIncomeCenterBinding> {
        return ActivityIncomeCenterBinding::class.java
    }
}
