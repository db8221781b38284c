/*
 * Shows a tag's detail page: a two-column staggered list of cards under a header, loaded page by
 * page through LabelController, with pull-to-refresh, load-more, sharing, and a toolbar that fades
 * in as the list scrolls. onSaveState reads the tag id, wires the views, then starts the first
 * load. loadData and loadMore pass results either to bindLabelData or to the adapter's appendData.
 * applyRefreshState then ends the running refresh or load-more animation and enables load-more
 * from the controller's hasNextPage. The adapter is built on the first successful bind and reused
 * after that.
 */
package cn.daltefen.ipshanghai.ui.label.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.TagBody
import cn.daltefen.ipshanghai.databinding.ActivityLabelBinding
import cn.daltefen.ipshanghai.ui.act.helper.ShareDisplayer
import cn.daltefen.ipshanghai.ui.label.adpater.LabelAdapter
import cn.daltefen.ipshanghai.ui.label.controller.LabelController
import cn.daltefen.ipshanghai.widget.smart.PaperMaterialHeader
import com.gyf.immersionbar.ImmersionBar
import app.display.ScreenUtils

/**
 * 标签详情页
 */
class LabelActivity : VBCompatActivity<ActivityLabelBinding>() {


    private var contId = 0L

    /**
     * Last vertical scroll offset of the list, rewritten on every scroll event and compared
     * against titleThreshold.
     */
    private var scrollOffset = 0

    private val controller: LabelController = LabelController(lifecycle)
    private val shareHelper: ShareDisplayer by lazy {
        ShareDisplayer()
    }

    /**
     * Scroll distance in pixels at which the toolbar becomes fully opaque and the title appears;
     * onSaveState replaces the 200 default with 82dp converted to pixels.
     */
    private var titleThreshold: Int = 200

    private var adapter: LabelAdapter? = null

    private fun isListEmpty(body: ArrayList<CardBody>?): Boolean = body.isNullOrEmpty()

    /**
     * Stops whichever animation began this load; load-more stays enabled only while the controller
     * reports another page.
     */
    private fun applyRefreshState(isFirstPage: Boolean) {
        binding?.apply {
            if (isFirstPage) {
                smartRefresh.finishRefresh()
            } else {
                smartRefresh.finishLoadMore()
            }
            smartRefresh.setEnableLoadMore(controller.hasNextPage())
        }
    }

    private fun createAdapter(list: ArrayList<CardBody>, title: TagBody?, hasNext: Boolean) {
        adapter = LabelAdapter(list, title, hasNext)
    }

    /**
     * The first bind builds the adapter and attaches a 2-column vertical staggered grid; later
     * binds replace the adapter's whole contents instead of creating a new one.
     */
    private fun bindLabelData(list: ArrayList<CardBody>, title: TagBody?) {
        if (adapter == null) {
            createAdapter(list, title, controller.hasNextPage())
            binding?.recyclerView?.apply {
                layoutManager =
                    StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                adapter = this@LabelActivity.adapter
            }
        } else {
            adapter?.setData(list, title, controller.hasNextPage())
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_label

    override fun getGenericClass(): Class<ActivityLabelBinding> = ActivityLabelBinding::class.java

    /**
     * contId must be read before loadData requests with it; an intent without the extra yields 0.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        contId = intent.getLongExtra("contId", 0)
        titleThreshold = ScreenUtils.dpToPx(82f, this)
        setupViews()
        loadData()
    }

    /**
     * isFirstPage true means a pull-to-refresh: no loading view, and errors appear as a toast.
     * False (the initial load or an error retry) drives the state view through loading, empty,
     * content or error. Both paths request the first page.
     */
    private fun loadData(isFirstPage: Boolean = false) {
        if (!isFirstPage) {
            binding?.stateView?.showLoading()
        }
        controller.reloadFirstPage(contId, { list, title ->
            binding?.toolbar?.title?.text = title?.name
            if (isFirstPage) {
                // On refresh the list is bound even when empty, so the page shows the header and
                // footer rather than the empty view.
                bindLabelData(list!!, title)
            } else if (isListEmpty(list)) {
                binding?.stateView?.showEmpty()
            } else {
                bindLabelData(list!!, title)
                binding?.stateView?.showContent()
            }
            applyRefreshState(isFirstPage)
        }, { error ->
            binding?.apply {
                // finishRefresh(false) is called on every failure, including non-refresh loads.
                smartRefresh.finishRefresh(false)
                smartRefresh.setEnableLoadMore(controller.hasNextPage())
                if (isFirstPage) {
                    error?.message?.let { ToastUtils.show(it) }
                } else {
                    stateView.showError()
                }
            }
        })
    }

    private fun setupViews() {
        binding?.apply {
            val immersionBar = ImmersionBar.with(this@LabelActivity, false).apply {
                statusBarDarkFont(true)
                statusBarView(toolbar.statusView)
            }
            immersionBar.init()
            stateView.apply {
                // Retry repeats the full load path with the loading view shown.
                setErrorClickListener { loadData() }
            }
            toolbar.apply {
                backImage.setOnClickListener {
                    finish()
                }

                shareImage.setOnClickListener {
                    controller.shareInfo?.let { bodyData ->
                        shareHelper.show(bodyData, supportFragmentManager)
                    }
                }
            }
            smartRefresh.apply {
                setRefreshHeader(PaperMaterialHeader(this@LabelActivity))
                setOnRefreshListener {
                    // Load-more is switched off during a refresh so the two cannot overlap;
                    // applyRefreshState turns it back on when another page exists.
                    setEnableLoadMore(false)
                    loadData(true)
                }
                setOnLoadMoreListener { loadMore() }
                // Stays off until a first-page result reports a next page.
                setEnableLoadMore(false)
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffset = recyclerView.computeVerticalScrollOffset()
                    // Example: with a threshold of 246 px, an offset of 123 gives alpha 0.5, and
                    // any offset of 246 or more gives 1 and makes the title visible.
                    val alpha = (scrollOffset.toFloat() / titleThreshold).coerceIn(0f, 1f)
                    toolbar.topView.alpha = alpha
                    toolbar.statusView.alpha = alpha
                    toolbar.title.visibility =
                        if (titleThreshold <= scrollOffset) View.VISIBLE else View.GONE
                }
            })
        }
    }

    private fun loadMore() {
        // Appends the next page to the existing adapter; on failure, load-more is marked as having
        // no more data and the error message is toasted.
        controller.loadNextPage(contId, { list, _ ->
            list?.let { adapter!!.appendData(it, controller.hasNextPage()) }
            applyRefreshState(false)
        }, { error ->
            binding?.apply {
                smartRefresh.finishLoadMore(false)
                smartRefresh.setNoMoreData(true)
            }
            error?.message?.let { ToastUtils.show(it) }
        })
    }

}
