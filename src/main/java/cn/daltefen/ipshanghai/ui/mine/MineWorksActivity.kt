/*
 * Shows the user's works as two tabs over a ViewPager2 and keeps the selected tab and the current
 * page in step both ways, with the selected tab's text in bold. Each tab label can carry a count:
 * updateTabCount stores the count and picks a plain or a formatted label. Each RefreshNumEvent
 * from EventBus lowers one tab's count by one. The activity registers with EventBus in onSaveState
 * and unregisters in onDestroy.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.core.view.get
import androidx.viewpager2.widget.ViewPager2
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityMineWorksBinding
import cn.daltefen.ipshanghai.event.RefreshNumEvent
import cn.daltefen.ipshanghai.ui.mine.adapter.MyWorksAdapter
import cn.daltefen.ipshanghai.utils.StringUtils
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewholder.ItemViewHolder

class MineWorksActivity : VBSwipeCompatActivity<ActivityMineWorksBinding>() {

    /**
     * These hold the last counts passed to updateTabCount, so onEvent can decrement from them;
     * both start at 0.
     */
    private var firstTabCount: Long = 0
    private var secondTabCount: Long = 0

    private var firstTab: TabLayout.Tab? = null
    private var secondTab: TabLayout.Tab? = null

    override fun getLayoutResId(): Int = R.layout.u

    override fun onSaveState(savedInstanceState: Bundle?) {
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this, false).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.t)
            statusBarDarkFont(true)
        }.init()

        binding?.apply {

            ItemViewHolder(actionBar.root).apply {
                title = getString(R.string.c3)
                setOnActionClickListener { finish() }
                isActionVisible = true
            }

            // The tab references are kept so updateTabCount can later rewrite their labels.
            firstTab = tabLayout.newTab().setText(R.string.V3).also {
                tabLayout.addTab(it)
            }
            secondTab = tabLayout.newTab().setText(R.string.I).also {
                tabLayout.addTab(it)
            }

            viewPager.adapter = MyWorksAdapter(this@MineWorksActivity)

            tabLayout.addOnTabSelectedListener(TabSelectedListener(this@apply))

            // This handles the page-to-tab half of the sync; TabSelectedListener handles the
            // tab-to-page half.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // 滑动页面时同步选中对应的tab
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            })
            // 长按tab时不做任何处理
            (0 until tabLayout.tabCount).forEach {
                // Returning true consumes the long press, so the tab view's default long-click
                // handling does not run.
                tabLayout.getTabAt(it)?.view?.setOnLongClickListener { true }
            }
        }
    }

    /**
     * 更新指定参数的tab
     * @param tab Int 标志哪个tab
     * @param tabNumber Long 用于更新的数字
     */
    fun updateTabCount(tab: Int, tabNumber: Long) {
        // Index 0 means the first tab and any other value means the second; for example (0, 12000)
        // stores 12000 and shows the X3 string filled with formatCountWithWan(12000).
        if (tab == 0) {
            firstTabCount = tabNumber
            // A count of zero shows the bare label with no number.
            if (tabNumber == 0L) {
                firstTab?.setText(getString(R.string.V3))
            } else {
                firstTab?.setText(
                    getString(
                        R.string.X3,
                        StringUtils.formatCountWithWan(tabNumber)
                    )
                )
            }
        } else {
            secondTabCount = tabNumber
            if (tabNumber == 0L) {
                secondTab?.setText(getString(R.string.I))
            } else {
                secondTab?.setText(
                    getString(
                        R.string.K,
                        StringUtils.formatCountWithWan(tabNumber)
                    )
                )
            }
        }
    }

    class TabSelectedListener(
        private val binding: ActivityMineWorksBinding
    ) : TabLayout.OnTabSelectedListener {
        /**
         * Moves the pager to the tab's position, or to page 0 when tab is null.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // 选中的tab文字加粗
            binding.viewPager.currentItem = tab?.position ?: 0
            tab?.let {
                // Only the first TextView child of the tab view is restyled; break ends the search
                // there.
                for (i in 0 until tab.view.childCount) {
                    if (tab.view[i] is TextView) {
                        (tab.view[i] as TextView).typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                        break
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // 未选中的tab文字恢复常规
            tab?.let {
                for (i in 0 until tab.view.childCount) {
                    if (tab.view[i] is TextView) {
                        (tab.view[i] as TextView).typeface =
                            Typeface.defaultFromStyle(Typeface.NORMAL)
                        break
                    }
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair is forwarded to the page fragment.
        if (requestCode == 10001 && resultCode == 10002) {
            binding?.viewPager?.let {
                // FragmentStateAdapter tags each page fragment "f" plus its item id, which by
                // default equals the position, so this finds the visible page's fragment when the
                // adapter follows that scheme.
                val fragment = supportFragmentManager.findFragmentByTag("f" + it.currentItem)
                fragment?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshNumEvent) {
        // Each event lowers the named tab's stored count by one; for example, a first-tab count of
        // 5 becomes 4 and its label is redrawn, while other tab values are ignored.
        when (event.tab) {
            0 -> updateTabCount(0, firstTabCount - 1)
            1 -> updateTabCount(1, secondTabCount - 1)
            else -> {}
        }
    }

    override fun getGenericClass(): Class<ActivityMineWorksBinding> =
        ActivityMineWorksBinding::class.java
}
