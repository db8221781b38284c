/*
 * Shows search results for one search type in a two-column staggered grid, with pull-to-refresh
 * and load-more. Callers pass words through search(). A new word is stored and, if the fragment is
 * visible, searched at once; otherwise it is flagged and searched in onResume. Each request sends
 * the controller the word, the type read from the arguments in onAttach, and two callbacks. One
 * callback fills or pages the adapter and toggles load-more; the other shows a toast or switches
 * the state layout. The type reaches the arguments only through newInstance; without it,
 * searchType stays 0.
 */
package cn.daltefen.ipshanghai.ui.home.activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.android.base.widget.TransparentStaggeredDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.FragmentSearchResultBinding
import cn.daltefen.ipshanghai.ui.home.activity.adapter.SearchResultAdapter
import cn.daltefen.ipshanghai.ui.home.activity.controller.SearchResultController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import callback.Consumer3
import app.display.ScreenUtils

class SearchResultFragment : VBCompatFragment<FragmentSearchResultBinding>() {
    /**
     * Read from the arguments in onAttach; it is 0 when the fragment was made without newInstance.
     */
    private var searchType: Int = 0
    // Set when a new search word arrives while the fragment is not visible; the search runs in onResume
    private var needsReload: Boolean = false
    /**
     * Holds the last word passed to search with onRefresh false; refresh, error retry and
     * load-more all reuse it.
     */
    private var searchWord: String = ""

    private val controllerDelegate: SearchResultController by lazy { SearchResultController() }

    private val adapterDelegate: SearchResultAdapter by lazy { SearchResultAdapter() }

    private val listCallbackDelegate: Consumer3<ArrayList<CardBody>?, Boolean?, Int?> by lazy {
        SearchListCallback(this)
    }

    private val searchCallbackDelegate: Consumer3<String?, Boolean?, Int?> by lazy {
        SearchErrorCallback(this)
    }

    private fun hideRefreshIndicator() {
        LayoutStateUtil.finishRefreshAndLoad(binding?.refreshLayout)
    }

    private fun getListCallback() = listCallbackDelegate

    private fun getController() = controllerDelegate

    private fun getSearchCallback() = searchCallbackDelegate

    private fun getAdapter() = adapterDelegate

    override fun getGenericClass(): Class<FragmentSearchResultBinding> =
        FragmentSearchResultBinding::class.java

    override fun getLayoutResId(): Int = R.layout.fragment_search_result

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // Retry reruns the stored word as a refresh, so it skips the unchanged-word check in
            // search.
            stateLayout.setErrorClickListener { search(searchWord, true) }

            recyclerView.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Spacing for the 2-span grid: 11 dp and 10 dp, converted to pixels for this screen.
            // The span count must match the layout manager's 2.
            recyclerView.addItemDecoration(
                TransparentStaggeredDecoration(
                    requireContext(),
                    2,
                    ScreenUtils.dpToPx(11f, requireContext()),
                    ScreenUtils.dpToPx(10f, requireContext())
                )
            )
            recyclerView.adapter = getAdapter()

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    search(searchWord, true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getController().loadNextPage(
                        searchWord,
                        searchType,
                        getListCallback(),
                        getSearchCallback()
                    )
                }
            })
        }
    }

    /**
     * With onRefresh true, the given word is requested again without any check, but it is not
     * stored, so later load-more still uses the stored word. With false, a word equal to the
     * stored one is ignored. A new word is stored and then searched now if the fragment is
     * visible, or left for onResume through needsReload.
     */
    fun search(searchWord: String, onRefresh: Boolean) {
        if (onRefresh) {
            getController().refresh(searchWord, searchType, getListCallback(), getSearchCallback())
        } else {
            if (TextUtils.equals(searchWord, this.searchWord)) return

            this.searchWord = searchWord
            // The flag is set first and cleared only if the request goes out now, so a hidden
            // fragment keeps it for onResume.
            needsReload = true

            if (isVisible) {
                needsReload = false
                getController().refresh(
                    searchWord,
                    searchType,
                    getListCallback(),
                    getSearchCallback()
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        searchType = arguments?.getInt("SEARCH_TYPE", 0) ?: 0
    }

    override fun onResume() {
        super.onResume()
        // Runs a search that was deferred while hidden. The flag is cleared before the call, so
        // each new word triggers it once.
        if (isVisible && needsReload) {
            needsReload = false
            getController().refresh(searchWord, searchType, getListCallback(), getSearchCallback())
        }
    }

    private class SearchListCallback(private val fragment: SearchResultFragment) :
        Consumer3<ArrayList<CardBody>?, Boolean?, Int?> {
        override fun accept(
            data: ArrayList<CardBody>?,
            isRefresh: Boolean?,
            pageNum: Int?
        ) {
            fragment.hideRefreshIndicator()
            // Load-more stays enabled only when the second argument is exactly true; null or false
            // turns it off.
            fragment.binding?.refreshLayout?.setEnableLoadMore(isRefresh == true)

            // Only a null or empty first page shows the empty branch. An empty later page, such as
            // pageNum 2 with no items, still goes to appendCards.
            if (data.isNullOrEmpty() && pageNum == 1) {
                fragment.binding?.stateLayout?.p()
            } else {
                fragment.binding?.stateLayout?.o()

                if (pageNum != 1) {
                    fragment.getAdapter().appendCards(data, isRefresh)
                } else {
                    // Page 1 replaces the cards through setCards; any other page number, null
                    // included, appends.
                    fragment.getAdapter().setCards(data, isRefresh)
                }
            }
        }
    }

    private class SearchErrorCallback(private val fragment: SearchResultFragment) :
        Consumer3<String?, Boolean?, Int?> {
        override fun accept(
            message: String?,
            isRefresh: Boolean?,
            pageNum: Int?
        ) {
            fragment.hideRefreshIndicator()

            // The choice depends on pageNum, not on how many items are shown. A failed page 1 goes
            // to the state layout even if older results are listed. A failed later page keeps the
            // list and shows a toast of the message, or of an empty string if the message is null.
            if (pageNum != 1) {
                ToastUtils.show(message ?: "")
            } else {
                fragment.binding?.stateLayout?.r()
            }
        }
    }

    companion object {
        /**
         * This is where searchType enters the arguments, under the same key that onAttach reads.
         */
        fun newInstance(searchType: Int): SearchResultFragment {
            return SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putInt("SEARCH_TYPE", searchType)
                }
            }
        }
    }
}
