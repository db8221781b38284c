/*
 * Shows the follow tab: a signed-out prompt when no user token is stored, otherwise a list of
 * followed organizations and cards, or a two-column recommendation grid when nothing followed
 * comes back. Pull-to-refresh, load-more and error retry all call FollowController with the same
 * two nested handlers: one receives lists, the other a String, and both get an Int where 1 means a
 * full reload and any other value means a page append. The needsRefresh flag links the EventBus
 * subscriber, view setup and onResume, so a requested reload runs on the next resume rather than
 * at once.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsHelper
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.android.base.widget.TransparentGridDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.FragmentFollowBinding
import cn.daltefen.ipshanghai.event.RefreshFollowEvent
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowCommunityAdapter
import cn.daltefen.ipshanghai.ui.home.activity.adapter.FollowRecommendAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.FollowController
import cn.daltefen.ipshanghai.ui.home.helper.CardShareHelper
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import clicklistener.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import callback.Consumer3
import callback.Consumer5

class FollowFragment : VBCompatFragment<FragmentFollowBinding>(), HomeRouter {
    /**
     * Created on first use, then reused for every refresh and load-more call.
     */
    private val controller by lazy { FollowController() }
    /**
     * Starts true so the first resume with a token loads data, unless view setup already cleared
     * it.
     */
    private var needsRefresh = true

    companion object {
        fun newInstance(): FollowFragment = FollowFragment()
    }

    override fun getGenericClass(): Class<FragmentFollowBinding> = FragmentFollowBinding::class.java
    override fun getLayoutResId(): Int = R.layout.fragment_follow

    private val recommendAdapter by lazy { FollowRecommendAdapter() }

    private val helper by lazy { CardShareHelper() }
    private val communityAdapter by lazy { FollowCommunityAdapter() }

    /**
     * Each handler holds the fragment and is reused for every controller call; results reach the
     * screen only through the fragment's binding.
     */
    private val dataHandler by lazy { FollowDataCallback(this) }
    private val stateHandler by lazy { FollowStateCallback(this) }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // onAttach has already registered on first creation. This check skips a second
        // registration and re-registers only after onDestroyView unregistered and the view is
        // rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding?.apply {
            stateView.setErrorClickListener {
                stateView.q()
                // Retry uses the same full refresh as pull-to-refresh.
                controller.refresh(dataHandler, stateHandler)
            }
            recommendedRecycler.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            // Both gaps are 8dp converted to pixels for the current screen density.
            recommendedRecycler.addItemDecoration(TransparentGridDecoration(requireActivity(), 2, ScreenUtils.dpToPx(8f, requireContext()), ScreenUtils.dpToPx(8f, requireContext())))
            recommendedRecycler.adapter = recommendAdapter
            loginButton.setOnClickListener {
                // Navigation is deferred until the helper reports a login, so a signed-out tap
                // does not open the target directly.
                PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                    AppRouter.openHome(3)
                }
            }

            followRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            followRecycler.addItemDecoration(TransparentDecoration(requireContext(), RecyclerView.VERTICAL, ScreenUtils.dpToPx(8f, requireContext())))
            communityAdapter.callback = (object : OnItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    // Only clicks on the view with id R5 share a card. Clicks on any other view
                    // inside the item are ignored.
                    if (v.id == R.id.R5) {
                        val body: CardBody = communityAdapter.getCard(position)
                        // The child fragment manager ties the share UI to this fragment's
                        // lifecycle.
                        helper.shareCard(body, childFragmentManager)
                    }
                }
            })

            followRecycler.adapter = communityAdapter

            // 设置下拉刷新监听
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshEvent) {
                    controller.refresh(dataHandler, stateHandler)
                }

                override fun onLoadMore(refreshLayout: RefreshEvent) {
                    controller.loadNextPage(dataHandler, stateHandler)
                }
            })

            // 首次数据加载（放最后）
            if (AppSettingsDataStore.hasUserToken()) {
                stateView.q()
                // This runs before the first onResume, so clearing the flag below stops onResume
                // from sending a second, duplicate refresh.
                controller.refresh(dataHandler, stateHandler)
                needsRefresh = false
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering here means an event that arrives before the view exists still sets
        // needsRefresh.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        // The subscription ends with the view. onAfterViewCreated registers again if a new view is
        // created.
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RefreshFollowEvent) {
        // 标记需要刷新，具体刷新在 Fragment 的 onResume 处理
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (!AppSettingsDataStore.hasUserToken()) {
            showLoggedOutState()
            // A later resume with a token will then reload from scratch.
            needsRefresh = true
        } else {
            val binding = binding
            if (binding != null) {
                // This undoes only part of showLoggedOutState. Load-more stays off until the data
                // callback enables it from hasMorPage.
                binding.unLoginContainer.visibility = View.GONE
                binding.refreshLayout.setEnableRefresh(true)
            }
            // needsRefresh starts as true and is set again by RefreshFollowEvent or a signed-out resume.
            if (needsRefresh) {
                needsRefresh = false
                // The flag is cleared before the call, so another resume during the request does
                // not start a second refresh.
                controller.refresh(dataHandler, stateHandler)
            }
        }
        // 在 fragment 恢复时上报埋点
        val field = HashMap<String, String>()
        field["tab"] = "关注tab页"
        // Sent on every resume, whether or not the user is signed in.
        AnalyticsHelper.trackEvent("12", field)
    }

    private fun finishRefreshLayout() {
        // Stops whichever indicator is running, refresh or load-more. A null binding is passed
        // through when the view is gone.
        LayoutStateUtil.finishRefreshAndLoad(binding?.refreshLayout)
    }

    /**
     * Both content containers are hidden and both gestures are disabled, so no refresh or paging
     * can start while signed out.
     */
    private fun showLoggedOutState() {
        binding?.apply {
            unLoginContainer.visibility = View.VISIBLE
            followRecycler.visibility = View.GONE
            nestedScroll.visibility = View.GONE
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(false)
            stateView.o()
        }
    }

    /**
     * Scrolls the visible container to the top first. autoRefresh then fires the listener's
     * onRefresh, which calls controller.refresh.
     */
    fun onLoginStateChanged() {
        if (!AppSettingsDataStore.hasUserToken()) {
            showLoggedOutState()
        } else {
            binding?.apply {
                unLoginContainer.visibility = View.GONE
                if (followRecycler.visibility == View.VISIBLE) {
                    followRecycler.scrollToPosition(0)
                } else if (nestedScroll.visibility == View.VISIBLE) {
                    nestedScroll.scrollTo(0, 0)
                }
                refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * All UI updates go through binding with safe calls, so a result that arrives after the
     * view is destroyed changes nothing on screen.
     */
    private class FollowDataCallback(private val fragment: FollowFragment) :
        Consumer5<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?, Int> {
        /**
         * The result is chosen as follows. If all three lists are empty on a reload (1), the empty
         * state is shown. If followed organizations or cards exist, or the call is a page append,
         * the list is shown. Otherwise the recommendation grid is shown. For example, t empty,
         * recommendations holding 4 items, cards null and refreshOrLoadMore 1 fail the first test
         * and the second test, so the grid shows 4 organizations.
         */
        override fun accept(t: ArrayList<OrganizationBody>?, recommendedOrganizations: ArrayList<OrganizationBody>?, cards: ArrayList<CardBody>?, hasMorPage: Boolean?, refreshOrLoadMore: Int?) {
            fragment.finishRefreshLayout()
            // Paging is disabled as well, so an empty first page cannot trigger further load-more
            // calls.
            if ((t.isNullOrEmpty() && recommendedOrganizations.isNullOrEmpty() && cards.isNullOrEmpty()) && refreshOrLoadMore == 1) {
                fragment.binding?.stateView?.p()
                fragment.binding?.refreshLayout?.setEnableLoadMore(false)
            } else {
                fragment.binding?.stateView?.o()
                // Followed organizations or cards take priority. Recommendations are shown only
                // on a refresh when both of those are null or empty.
                if (!t.isNullOrEmpty() || !cards.isNullOrEmpty() || refreshOrLoadMore != 1) {
                    fragment.binding?.apply {
                        // A null hasMorPage counts as more pages, because only an explicit false
                        // disables load-more.
                        refreshLayout.setEnableLoadMore(hasMorPage != false)
                        if (nestedScroll.visibility != View.GONE) nestedScroll.visibility = View.GONE
                        if (followRecycler.visibility != View.VISIBLE) followRecycler.visibility = View.VISIBLE

                        if (refreshOrLoadMore != 1) {
                            // An append passes only cards. Followed organizations in t are used
                            // only on a reload.
                            fragment.communityAdapter.appendCards(cards, hasMorPage)
                        } else {
                            fragment.communityAdapter.replaceAll(t, cards, hasMorPage)
                        }
                    }
                } else {
                    fragment.binding?.apply {
                        if (followRecycler.visibility != View.GONE) followRecycler.visibility = View.GONE
                        if (nestedScroll.visibility != View.VISIBLE) nestedScroll.visibility = View.VISIBLE
                        refreshLayout.setEnableLoadMore(false)
                    }
                    // This sits outside the binding block, so the adapter is updated even after
                    // the view is gone.
                    fragment.recommendAdapter.replaceItems(recommendedOrganizations)
                }
            }
        }

    }

    private class FollowStateCallback(private val fragment: FollowFragment) : Consumer3<String?, Boolean?, Int> {
        /**
         * The String t and hasMorPage are not read. The loading indicator is finished first, then
         * the state view changes according to whether this was a reload (1) or a page append.
         */
        override fun accept(t: String?, hasMorPage: Boolean?, refreshOrLoadMore: Int?) {
            fragment.finishRefreshLayout()
            if (refreshOrLoadMore == 1) {
                fragment.binding?.stateView?.r()
            } else {
                fragment.binding?.stateView?.o()
            }
        }
    }
}
