/*
 * Hosts two pages, follow and community, in a ViewPager2 joined to a TabLayout. onAfterViewCreated
 * sets the status bar, builds the adapter over the fragments list and attaches the mediator, which
 * titles each tab and installs its click handler. Only then does it call initTabs, because the
 * tabs exist only after attach. Outside callers use selectTab and refreshCurrentTab. A selectTab
 * that comes before the view exists is stored in followOnLaunch and applied by the launch jump
 * that initTabs posts. Tapping the tab that is already selected refreshes that page instead of
 * switching.
 */
package cn.daltefen.ipshanghai.ui.home

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics.AnalyticsHelper
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FragmentHomeCommunityBinding
import cn.daltefen.ipshanghai.ui.home.activity.CommunityFragment
import cn.daltefen.ipshanghai.ui.home.activity.FollowFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar

class CenterFragment : VBCompatFragment<FragmentHomeCommunityBinding>() {
    // MainActivity asks for the follow tab (HOME_ENTER_MODE 3) while creating this fragment.
    private var followOnLaunch = false

    /**
     * Position 0 is FollowFragment and 1 is CommunityFragment. refreshCurrentTab, selectTab
     * and the tab titles depend on this order. Each CenterFragment has its own.
     */
    private val fragments = arrayListOf<Fragment>().apply {
        add(FollowFragment.newInstance())
        add(CommunityFragment.newInstance())
    }

    // The pager restores its own child fragments, tagged "f" + position, after recreation.
    private fun tabFragment(position: Int): Fragment =
        childFragmentManager.findFragmentByTag("f$position") ?: fragments[position]

    private fun initTabs() {
        binding?.let {
            // 状态变化监听
            it.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Bolds the first TextView found in the tab view and stops there;
                        // onTabUnselected undoes it the same way.
                        for (index in 0 until tab.view.childCount) {
                            if (tab.view[index] is TextView) {
                                (tab.view[index] as TextView).typeface =
                                    Typeface.defaultFromStyle(Typeface.BOLD)
                                return
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        for (index in 0 until tab.view.childCount) {
                            if (tab.view[index] is TextView) {
                                (tab.view[index] as TextView).typeface =
                                    Typeface.defaultFromStyle(Typeface.NORMAL)
                                return
                            }
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // 长按事件
            for (index in 0 until it.tabLayout.tabCount) {
                // Returning true consumes the long press, so no other long-click handling runs;
                // tabs added later would not get this listener.
                it.tabLayout.getTabAt(index)?.view?.setOnLongClickListener { true }
            }

            // default to select community, unless selectTab(0) came before the view existed
            it.viewPager.post { if (followOnLaunch) scrollToFollowTab(it) else scrollToCommunityOnLaunch(it) }
        }
    }

    /**
     * Called at view creation and again whenever the fragment is shown through onHiddenChanged, so
     * the status bar settings are reapplied each time the page reappears.
     */
    fun initImmersionBar() {
        val bar = ImmersionBar.with(this, false)
        bar.fitsSystemWindows(true)
        bar.statusBarColor(R.color.t)
        bar.statusBarDarkFont(true)
        bar.init()
    }

    override fun getLayoutResId(): Int {
        return R.layout.C0
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        initImmersionBar()

        binding?.let {
            it.viewPager.apply {
                // After recreation the adapter restores saved child fragments instead of calling
                // createFragment, which is why the code outside looks pages up through
                // tabFragment.
                adapter = object : FragmentStateAdapter(this@CenterFragment) {
                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun getItemCount(): Int {
                        return fragments.size
                    }
                }
            }
            // The two flags turn on auto-refresh of tabs when the adapter changes and smooth
            // scrolling on tab taps; attach builds the tabs at once, calling onTabConfigured for
            // each.
            TabLayoutMediator(
                it.tabLayout, it.viewPager, true, true
            ) { tab, position ->
                onTabConfigured(this, it, tab, position)
            }.attach()
            initTabs()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initImmersionBar()
        }
    }

    /**
     * A page that cannot be found as the expected type is skipped, because the safe cast yields
     * null.
     */
    fun refreshCurrentTab() {
        binding?.let {
            when (it.viewPager.currentItem) {
                0 -> (tabFragment(0) as? FollowFragment)?.onLoginStateChanged()
                1 -> (tabFragment(1) as? CommunityFragment)?.scrollToTopAndRefresh()
                else -> Logger.w("未知索引")
            }
        }
    }

    /**
     * Example: selectTab(0) before the view exists sets followOnLaunch, so the posted launch jump
     * goes to position 0; selectTab(1) or any other index then leaves the community default. With
     * a view, posting waits for pending layout.
     */
    fun selectTab(index: Int) {
        binding?.run {
            when (index) {
                0 -> if (viewPager.currentItem != 0) {
                    viewPager.post { scrollToFollowTab(this) }
                }

                1 -> if (viewPager.currentItem != 1) {
                    viewPager.post { scrollToCommunityTab(this) }
                }

                else -> Logger.w("未知索引 $index")
            }
        } ?: run { followOnLaunch = index == 0 }
    }

    override fun getGenericClass(): Class<FragmentHomeCommunityBinding> {
        return FragmentHomeCommunityBinding::class.java
    }

    companion object {
        /**
         * The titles follow the order of the fragments list: index 0 titles the follow tab, index
         * 1 the community tab.
         */
        private val TAB_TITLES = intArrayOf(
            R.string.z2,
            R.string.y2
        )

        fun newInstance(): CenterFragment {
            return CenterFragment()
        }

        private fun onTabConfigured(
            container: CenterFragment,
            binding: FragmentHomeCommunityBinding,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // requireContext throws if the fragment is detached when a tab is configured.
            tab.text = container.requireContext()
                .resources.getString(TAB_TITLES[position])

            tab.view.setOnClickListener {
                onTabClick(container, binding, position, it)
                // 埋点
                if (position == 0) {
                    val map = HashMap<String, String>()
                    map["tab"] = "关注tab页"
                    AnalyticsHelper.trackEvent("13", map)
                } else {
                    val map = HashMap<String, String>()
                    map["tab"] = "社区tab页"
                    AnalyticsHelper.trackEvent("13", map)
                }
            }
        }

        private fun onTabClick(
            container: CenterFragment,
            binding: FragmentHomeCommunityBinding,
            position: Int,
            view: View,
        ) {
            // Only a tap on the tab already reported as selected reloads its page; taps on the
            // other tab change nothing here.
            if (binding.tabLayout.selectedTabPosition == position) {
                when (val fragment = container.tabFragment(position)) {
                    is FollowFragment -> {
                        fragment.onLoginStateChanged()
                    }

                    is CommunityFragment -> {
                        fragment.scrollToTopAndRefresh()
                    }
                }
            }
        }

        /**
         * Run once by initTabs when no follow request is pending, with a smooth scroll to position
         * 1.
         */
        private fun scrollToCommunityOnLaunch(binding: FragmentHomeCommunityBinding) {
            binding.viewPager.setCurrentItem(1, true)
        }

        private fun scrollToCommunityTab(binding: FragmentHomeCommunityBinding) {
            binding.viewPager.setCurrentItem(1, true)
        }

        /**
         * 切换到"关注"tab
         */
        private fun scrollToFollowTab(binding: FragmentHomeCommunityBinding) {
            binding.viewPager.setCurrentItem(0, true)
        }
    }
}
