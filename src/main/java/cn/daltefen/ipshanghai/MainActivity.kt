/*
 * Hosts four tab fragments under a bottom bar, reusing the copy the fragment manager restored or
 * making a new one lazily, and switches between them with hide and show transactions so each keeps
 * its state. The starting or new intent's HOME_ENTER_MODE extra picks the tab. On each resume with
 * a user token the unread count is fetched and drawn as a badge through setMessageCount. EventBus
 * grey events open or close the shared fragment container, and the activity stays registered from
 * onSaveState until onDestroy.
 */
package cn.daltefen.ipshanghai

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.api.WorksApi
import cn.bratetia.android.viewbinding.activity.VBCompatActivity
import cn.daltefen.ipshanghai.databinding.ActivityMainBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.CenterFragment
import cn.daltefen.ipshanghai.ui.home.HomeFragment
import cn.daltefen.ipshanghai.ui.home.MineFragment
import cn.daltefen.ipshanghai.ui.home.SearchFragment
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.widget.gray.GrayEvent
import listener.MineListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: a bottom bar of home, community, publish, discover and mine over their tabs.
 * HOME_ENTER_MODE picks the tab: 0 home, 1 community, 3 follow, 5 mine.
 */
class MainActivity : VBCompatActivity<ActivityMainBinding>(), MineListener {

    /**
     * Kept so MineListener callers can read it back through getMessageCount; a null is stored as
     * given but drawn as 0.
     */
    private var messageCount: Long? = 0L
    /**
     * -1 means no tab chosen yet: enterByMode then falls back to home, and the first selectTab
     * call always takes the switching path.
     */
    private var currentTab = -1
    // After a recreation the fragment manager has restored the tabs added before, tagged "tab" + tab.
    private val homeFragment by lazy { restoredTab<HomeFragment>(TAB_HOME) ?: HomeFragment.newInstance() }
    private val centerFragment by lazy { restoredTab<CenterFragment>(TAB_CENTER) ?: CenterFragment.newInstance() }
    private val searchFragment by lazy { restoredTab<SearchFragment>(TAB_SEARCH) ?: SearchFragment.create() }
    /**
     * The listener is attached whether the instance was restored or newly made.
     */
    private val mineFragment by lazy { (restoredTab<MineFragment>(TAB_MINE) ?: MineFragment.createMesh).apply { setListener(this@MainActivity) } }

    /**
     * Uses the same "tab" + number tag that selectTab gives on add, so a restored tab is reused
     * instead of a second copy being made; a fragment of another type under that tag yields null.
     */
    private inline fun <reified T : Fragment> restoredTab(tab: Int): T? =
        supportFragmentManager.findFragmentByTag("tab$tab") as? T

    override fun getGenericClass(): Class<ActivityMainBinding> = ActivityMainBinding::class.java

    override fun getLayoutResId(): Int = R.layout.activity_main

    /**
     * Wires the bottom bar, registers with EventBus and routes by the launch intent; publish opens
     * a route instead of switching tabs, so it never becomes currentTab.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        binding?.apply {
            iconHome.setOnClickListener { selectTab(TAB_HOME) }
            iconCommunity.setOnClickListener { selectTab(TAB_CENTER) }
            iconPublish.setOnClickListener { AppRouter.publish() }
            iconSearch.setOnClickListener { selectTab(TAB_SEARCH) }
            iconMine.setOnClickListener { selectTab(TAB_MINE) }
        }
        EventBus.getDefault().register(this)
        enterByMode(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new extras; the new intent is then routed
        // like the first.
        setIntent(intent)
        enterByMode(intent)
    }

    override fun onResume() {
        super.onResume()
        if (AppSettingsDataStore.hasUserToken()) {
            // Without a token no request is made and the badge keeps its last value.
            WorksApi.fetchUnreadCount().subscribe(UnreadCountCallback(this))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun enterByMode(intent: Intent?) {
        // A missing extra reads as -1. Modes 1 and 3 both open the community tab, choosing its
        // inner tab 1 or 0. Any other mode, 0 included, goes home only if no tab is shown yet or
        // the intent carries the extra, so a new intent without it leaves the current tab alone.
        when (intent?.getIntExtra(HOME_ENTER_MODE, -1)) {
            1 -> selectTab(TAB_CENTER).also { centerFragment.selectTab(1) }
            3 -> selectTab(TAB_CENTER).also { centerFragment.selectTab(0) }
            5 -> selectTab(TAB_MINE).also { mineFragment.refreshIfLoggedIn() }
            else -> if (currentTab == -1 || intent?.hasExtra(HOME_ENTER_MODE) == true) selectTab(TAB_HOME)
        }
    }

    /**
     * Shows the tab; tapping the tab already shown scrolls it back or refreshes it.
     */
    private fun selectTab(tab: Int) {
        // Before the binding exists nothing is changed, not even currentTab.
        val binding = binding ?: return
        // Reselecting the shown tab leaves the fragments as they are and asks that tab to scroll
        // or refresh.
        if (tab == currentTab) {
            when (tab) {
                TAB_HOME -> homeFragment.resetScroll()
                TAB_CENTER -> centerFragment.refreshCurrentTab()
                TAB_SEARCH -> searchFragment.scrollToTop()
                TAB_MINE -> mineFragment.refreshIfLoggedIn()
            }
            return
        }
        currentTab = tab
        binding.iconHome.isChecked = tab == TAB_HOME
        binding.iconCommunity.isChecked = tab == TAB_CENTER
        binding.iconSearch.isChecked = tab == TAB_SEARCH
        binding.iconMine.isChecked = tab == TAB_MINE
        // The community tab has its own container; the others share the fragment container.
        binding.homeCenterContainer.visibility = if (tab == TAB_CENTER) View.VISIBLE else View.GONE
        binding.fragmentContainer.visibility = if (tab == TAB_CENTER) View.GONE else View.VISIBLE
        val target: Fragment = when (tab) {
            TAB_CENTER -> centerFragment
            TAB_SEARCH -> searchFragment
            TAB_MINE -> mineFragment
            else -> homeFragment
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Other tabs are hidden rather than removed, so their views and state persist; reading
        // these lazy properties also creates any instance not made yet, though it stays unadded.
        listOf(homeFragment, centerFragment, searchFragment, mineFragment)
            .filter { it !== target && it.isAdded && !it.isHidden }
            .forEach { transaction.hide(it) }
        // Once added, a fragment stays added, so later visits only show it; the first visit adds
        // it under the tag restoredTab looks for.
        if (target.isAdded) {
            transaction.show(target)
        } else {
            val container = if (tab == TAB_CENTER) binding.homeCenterContainer else binding.fragmentContainer
            transaction.add(container.id, target, "tab$tab")
        }
        // The change is applied before this method returns, and it still runs if the activity's
        // state has already been saved.
        transaction.commitNowAllowingStateLoss()
    }

    /** The home tab posts hidden=false when shown: the fragment container turns grey if the config asks. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGrayEvent(event: GrayEvent) {
        // A missing binding drops the event.
        binding?.fragmentContainer?.apply { if (event.hidden) close() else open() }
    }

    override fun getMessageCount(): Long? = messageCount

    /**
     * E.g. null or 0 hides the badge, 42 shows "42", 150 shows "99+".
     */
    override fun setMessageCount(count: Long?) {
        messageCount = count
        val shown = count ?: 0L
        binding?.textMessage?.apply {
            visibility = if (shown > 0L) View.VISIBLE else View.GONE
            text = if (shown > 99L) "99+" else "$shown"
        }
    }

    /**
     * Keeps a reference to the activity for as long as the subscriber lives; only onSuccess is
     * overridden, so only a success changes the badge.
     */
    private class UnreadCountCallback(private val activity: MainActivity) : ObserverSubscriber<Long>() {
        override fun onSuccess(t: Long?) {
            activity.setMessageCount(t)
        }
    }

    companion object {
        const val HOME_ENTER_MODE = "HOME_ENTER_MODE"
        /**
         * Tab numbers set the fragment tags, e.g. "tab3" for mine; they are not the
         * HOME_ENTER_MODE values.
         */
        private const val TAB_HOME = 0
        private const val TAB_CENTER = 1
        private const val TAB_SEARCH = 2
        private const val TAB_MINE = 3
    }
}
