/*
 * Shows a community list that pulls data from CommunityController, feeds it into CommunityAdapter
 * and drives a pull-to-refresh / load-more layout. A full load (first load or pull-to-refresh)
 * goes through controller.refresh with organizationCallback and pageCallback. Paging goes through
 * controller.loadMore with cardCallback and pageCallback. Login and sign-out events only set
 * needsRefresh, which onResume consumes to start a refresh. Share-button taps on list items are
 * passed to CardShareHelper with the child fragment manager.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.databinding.FragmentCommunityBinding
import cn.daltefen.ipshanghai.event.LoginEvent
import cn.daltefen.ipshanghai.event.SignOutEvent
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.home.activity.adapter.CommunityAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.CommunityController
import cn.daltefen.ipshanghai.ui.home.helper.CardShareHelper
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import d1.OnItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import r0.Consumer2
import r0.Consumer3
import r0.Consumer4
import app.analytics.AnalyticsHelper
import app.display.ScreenUtils

class CommunityFragment : VBCompatFragment<FragmentCommunityBinding>(), HomeRouter {

    companion object {
        fun newInstance(): CommunityFragment {
            return CommunityFragment()
        }
    }

    // Set by login / sign-out events; checked on resume to trigger a refresh.
    private var needsRefresh = false

    private val helper: CardShareHelper by lazy {
        CardShareHelper()
    }

    private val controller: CommunityController by lazy {
        CommunityController()
    }

    private val adapter: CommunityAdapter by lazy {
        CommunityAdapter()
    }

    /**
     * Handles a full load's result. It stops the refresh animation first, so the layout never
     * stays spinning, even on an empty result. If all three lists are null or empty, it calls
     * stateView's p() and returns without touching the adapter. Example: organizations empty,
     * otherOrganizations null and cards holding one item counts as non-empty, so o() runs and the
     * adapter is replaced.
     */
    private val organizationCallback: Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?> by lazy {
        object : Consumer4<ArrayList<OrganizationBody>?, ArrayList<OrganizationBody>?, ArrayList<CardBody>?, Boolean?> {
            override fun accept(
                organizations: ArrayList<OrganizationBody>?,
                otherOrganizations: ArrayList<OrganizationBody>?,
                cards: ArrayList<CardBody>?,
                hasMore: Boolean?
            ) {
                resetRefreshLayout()
                if ((organizations.isNullOrEmpty() && otherOrganizations.isNullOrEmpty()) && cards.isNullOrEmpty()
                ) {
                    binding?.stateView?.p()
                    return
                }
                binding?.stateView?.o()
                adapter.replaceWithHeader(
                    organizations, otherOrganizations, cards, hasMore
                )
            }
        }
    }

    /**
     * Adds the next page of cards. Load-more stays enabled only when hasMore is exactly true; a
     * null hasMore disables it.
     */
    private val cardCallback: Consumer2<ArrayList<CardBody>?, Boolean?> by lazy {
        object : Consumer2<ArrayList<CardBody>?, Boolean?> {
            override fun accept(list: ArrayList<CardBody>?, hasMore: Boolean?) {
                adapter.appendCards(list, hasMore)
                resetRefreshLayout()
                binding?.refreshLayout?.setEnableLoadMore(hasMore == true)
            }
        }
    }

    /**
     * Shared by refresh and load-more. When type is 1, it calls stateView's r() and returns, so
     * the load-more setting is left unchanged. Any other type sets load-more from hasMore.
     */
    private val pageCallback: Consumer3<String?, Boolean?, Int> by lazy {
        object : Consumer3<String?, Boolean?, Int> {
            override fun accept(message: String?, hasMore: Boolean?, type: Int?) {
                resetRefreshLayout()
                if (type == 1) {
                    binding?.stateView?.r()
                    return
                }
                binding?.refreshLayout?.setEnableLoadMore(hasMore == true)
            }
        }
    }

    /**
     * Every callback routes through here, so both the refresh and the load-more animation end
     * whichever request finished.
     */
    private fun resetRefreshLayout() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.refreshLayout)
    }

    override fun getLayoutResId(): Int = R.layout.z0

    /**
     * Both the first load and pull-to-refresh use controller.refresh; only the first load
     * (onRefresh false) calls stateView's q() beforehand.
     */
    private fun loadData(onRefresh: Boolean) {
        if (!onRefresh) binding?.stateView?.q()
        controller.refresh(organizationCallback, pageCallback)
    }

    /**
     * autoRefresh() fires the listener set in onAfterViewCreated, which ends in loadData(true).
     */
    fun scrollToTopAndRefresh() {
        binding?.apply {
            // Scrolls before autoRefresh() starts the refresh, so the list is already at the top.
            recommendedRecycler.scrollToPosition(0)
            refreshLayout.autoRefresh()
        }
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // onAttach already registers this fragment. onDestroyView unregisters it, and onAttach
        // does not run again when only the view is recreated, so this check re-registers without
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        binding?.apply {
            recommendedRecycler.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )
            recommendedRecycler.addItemDecoration(
                TransparentDecoration(
                    requireContext(),
                    RecyclerView.VERTICAL,
                    ScreenUtils.dpToPx(8f, requireContext())
                )
            )
            recommendedRecycler.adapter = adapter
            // Only clicks on the view with id R5 share the card at that position; clicks on other
            // views are ignored.
            adapter.setCallback(object : OnItemClickListener {
                override fun onItemClick(v: View, position: Int) {
                    if (v.id == R.id.R5) {
                        val cardBody = adapter.getItem(position)
                        helper.shareCard(cardBody, childFragmentManager)
                    }
                }
            })
            // Starts the initial load before the refresh listener is attached; the first load does
            // not need the listener.
            loadData(false)
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Paging only appends cards via cardCallback; errors and the load-more flag
                    // come back through pageCallback.
                    controller.loadMore(cardCallback, pageCallback)
                }
            })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers without the isRegistered check used in onAfterViewCreated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isRegistered check makes a second call a no-op; registration is restored when the view
        // is created again.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. It only sets the flag, so the refresh waits until the fragment
     * resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        needsRefresh = true
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Refreshes when a login or sign-out event has set needsRefresh since the last check.
        if (needsRefresh) {
            binding?.refreshLayout?.autoRefresh()
            needsRefresh = false
        }

        // Sends the tab analytics event on every resume, including resumes that do not refresh.
        val mapCollect = HashMap<String, String>()
        mapCollect["tab"] = "社区tab页"
        AnalyticsHelper.trackEvent("12", mapCollect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SignOutEvent) {
        needsRefresh = true
    }

    override fun getGenericClass(): Class<FragmentCommunityBinding> = FragmentCommunityBinding::class.java
}
