/*
 * Shows one tab's detail content in a RecyclerView, reading the TabBody from the arguments and
 * fetching through ActDetailContController only when no body is already set. Fetched or preset
 * content is first trimmed with AdInfoChecker and checked for emptiness. It then goes to a single
 * lazily built ActDetailContentAdapter, whose attachment clicks start DownloadHelper.
 * NewsClickedBean events arrive only between onResume and onPause, and VoteManager calls it
 * between view creation and view destruction, where a time selection triggers a silent reload.
 */
package cn.daltefen.ipshanghai.ui.act.content

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.data.TabBody
import cn.daltefen.ipshanghai.databinding.FragmentActDetailBinding
import cn.daltefen.ipshanghai.ui.act.content.adapter.ActDetailContentAdapter
import cn.daltefen.ipshanghai.ui.act.content.controller.ActDetailContController
import cn.daltefen.ipshanghai.ui.act.helper.OnTimeSelectedListener
import cn.daltefen.ipshanghai.ui.act.helper.VoteManager
import cn.daltefen.ipshanghai.ui.preview.ImagePreviewDialogFragment
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.helper.DownloadHelper
import cn.daltefen.ipshanghai.ui.work.widget.web.NewsClickedBean
import cn.daltefen.ipshanghai.ui.work.widget.web.WebPageListener
import cn.daltefen.ipshanghai.utils.AdInfoChecker
import listener.AttachClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActDetailContFragment : VBCompatFragment<FragmentActDetailBinding>(),
    NestedScrollView.OnScrollChangeListener, OnTimeSelectedListener {

    val contentController by lazy { ActDetailContController() }

    /**
     * Built on first use by casting activity, so it must first be touched while attached to an
     * AppCompatActivity host.
     */
    val downloadHelper by lazy {
        DownloadHelper(
            activity as AppCompatActivity, DownLoadController(lifecycle)
        )
    }

    var body: ActDetailContBody? = null
    var tab: TabBody? = null
    var adapter: ActDetailContentAdapter? = null

    private fun trimContent(body: ActDetailContBody?) {
        body ?: return
        // Mutates the body in place. When showContent fails the check, only nodeList and the other
        // fields stay, and the stored body changes too.
        if (!AdInfoChecker.isValidShowContent(body.showContent)) {
            body.tabContent = null
            body.attachList = null
        }
    }

    private fun isBodyEmpty(body: ActDetailContBody?): Boolean {
        body ?: return true
        // Empty only when all three are absent: a trimmed body that still has nodes is shown.
        return body.tabContent == null && body.attachList.isNullOrEmpty() && body.nodeList.isNullOrEmpty()
    }

    private fun setupAdapter(body: ActDetailContBody) {
        adapter = ActDetailContentAdapter(body, object : WebPageListener {

            override fun onPageReady() {
                // The same stateView.o() call loadData makes after showing non-empty content.
                binding?.stateView?.o()
            }
        })

        adapter!!.downloadListener = (object : AttachClickListener {

            override fun onAttachClick(attachBody: AttachBody) {
                downloadHelper.downloadAttach(attachBody)
            }
        })
    }

    /**
     * In silent mode stateView is never touched: empty data and errors are ignored, and only
     * non-empty data updates the list.
     */
    private fun loadData(silent: Boolean = false) {
        if (!silent) {
            binding?.stateView?.q()
        }
        contentController.requestTabContent(
            tab?.tabId ?: 0,
            { data ->
                body = data
                trimContent(body)
                if (silent.not()) {
                    if (isBodyEmpty(data)) {
                        binding?.stateView?.p()
                    } else {
                        updateContent(data!!)
                        binding?.stateView?.o()
                    }
                } else {
                    if (isBodyEmpty(data).not()) {
                        updateContent(data!!)
                    }
                }
            },
            {
                if (silent.not()) {
                    binding?.stateView?.r()
                }
            })
    }

    fun updateContent(body: ActDetailContBody) {
        // The adapter outlives the view, so later updates reuse it through updateItems and
        // reattach it only when the recycler holds a different adapter, as after the view is
        // recreated.
        if (adapter == null) {
            setupAdapter(body)
            binding?.recycler?.adapter = adapter
            binding?.recycler?.layoutManager = LinearLayoutManager(context)
        } else {
            adapter!!.updateItems(body)
            if (binding?.recycler?.adapter !== adapter) {
                binding?.recycler?.adapter = adapter
                binding?.recycler?.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_act_detail
    }

    override fun onAfterViewCreated(v: View, savedInstanceState: Bundle?) {
        // Read here, before onResume can call loadData, so the request carries the tab's id.
        tab = arguments?.getParcelable(DATA_KEY)

        binding?.apply {
            mediaSuspend.setScrollView(scrollView)
            scrollView.setOnScrollChangeListener(this@ActDetailContFragment)
            stateView.setErrorClickListener { loadData() }

            // 预处理数据
            body?.let {
                stateView.q()
                trimContent(it)
                if (isBodyEmpty(it)) {
                    stateView.p()
                } else {
                    updateContent(it)
                }
            }
        }

        VoteManager.addListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        VoteManager.removeListener(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Fetches only when there is no body, so returning to the fragment does not refetch.
        if (body == null) {
            loadData()
        }
    }

    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        binding?.mediaSuspend?.onScrolled(scrollY)
    }

    @Subscribe
    fun handleNewsClickedBean(newsClickedBean: NewsClickedBean) {
        // Types other than 2 and 3 are ignored, and both cases do nothing while body or its list
        // is null.
        when (newsClickedBean.type) {
            2 -> {
                body?.videos?.let { binding?.mediaSuspend?.showVideo(newsClickedBean, it) }
            }
            3 -> {
                val index = newsClickedBean.index
                // 转换为预览用的ImageBody列表
                body?.images?.takeIf { it.isNotEmpty() }?.let { imgInfos ->
                    val imageBodies = imgInfos.map {
                        // src is set only for non-null urls. The event's index goes to the preview
                        // as is.
                        ImageBody().apply { it.url?.let { url -> src = url } }
                    }.toMutableList() as ArrayList<ImageBody>
                    ImagePreviewDialogFragment().setImages(imageBodies, index)
                        .showDialog(childFragmentManager)
                }
            }
            else -> {}
        }
    }

    override fun onTimeSelected(id: Long) {
        // The selected id is not used, and the reload keeps the current state view.
        loadData(true)
    }

    companion object {

        private const val DATA_KEY = "data"

        /**
         * Stores the tab under DATA_KEY, which onAfterViewCreated reads back.
         */
        fun newInstance(tabBody: TabBody): ActDetailContFragment {
            val bundle = Bundle()
            bundle.putParcelable(DATA_KEY, tabBody)

            val fragment = ActDetailContFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getGenericClass() = FragmentActDetailBinding::class.java
}
