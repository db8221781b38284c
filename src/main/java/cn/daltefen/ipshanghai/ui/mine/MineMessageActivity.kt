/*
 * Shows the user's messages as a paged, vertical list with pull-to-refresh and load-more.
 * onSaveState does all the setup: it styles the status bar, sets up the title bar and the retry
 * and refresh listeners, attaches the adapter, then asks the controller for the first page.
 * Results come back to three lazily built callbacks. The refresh callback replaces the list, the
 * load-more callback appends to it, and the error callback shows a toast. All three first stop the
 * refresh animations, and the has-more flag from each page decides whether load-more stays on.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as LifecycleListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.databinding.ActivityMessageBinding
import cn.daltefen.ipshanghai.ui.mine.adapter.MineMessageAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MineMessageController
import cn.daltefen.ipshanghai.utils.LayoutStateUtil
import cn.daltefen.ipshanghai.widget.TransparentDecoration
import com.gyf.immersionbar.ImmersionBar
import callback.Consumer2
import callback.Consumer3
import viewholder.ItemViewHolder

/**
 * 我的消息
 */
class MineMessageActivity : VBSwipeCompatActivity<ActivityMessageBinding>() {

    private val controller by lazy { MineMessageController() }
    private val adapter by lazy { MineMessageAdapter(arrayListOf()) }
    private val refreshCallback by lazy {
        // An empty first page sends the state switch to p() and leaves the adapter alone; any
        // other result calls o() and replaces the list. For example, page 1 with 5 items and
        // isHaveData true replaces the list and keeps load-more on.
        Consumer3<ArrayList<MessageBody>?, Boolean?, Int?> { first, isHaveData, page ->
            finishRefreshLayout()
            if (first.isNullOrEmpty() && page == 1) {
                binding2?.stateSwitch?.p()
            } else {
                binding2?.stateSwitch?.o()
                adapter.setMessages(first, isHaveData)
                // Comparing with true treats a null flag as false, so a missing has-more flag
                // turns load-more off.
                binding2?.smartRefresh?.setEnableLoadMore(isHaveData == true)
            }
        }
    }

    private val loadMoreCallback by lazy {
        Consumer3<ArrayList<MessageBody>?, Boolean?, Int?> { more, isHaveData, page ->
            finishRefreshLayout()
            // Only an empty first page calls r(). An empty later page still reaches
            // appendMessages, so its has-more flag can still turn load-more off.
            if (more.isNullOrEmpty() && page == 1) {
                binding2?.stateSwitch?.r()
            } else {
                adapter.appendMessages(more, isHaveData)
                binding2?.smartRefresh?.setEnableLoadMore(isHaveData == true)
            }
        }
    }

    private val errorCallback by lazy {
        // isFirst is not read here. A null message produces a toast with empty text.
        Consumer2<String?, Boolean?> { message, isFirst ->
            ToastUtils.show(message ?: "")
            finishRefreshLayout()
        }
    }

    /**
     * Each callback calls this first, so the spinners stop on success and on failure alike.
     */
    private fun finishRefreshLayout() {
        LayoutStateUtil.finishRefreshAndLoad(binding2?.smartRefresh)
    }

    override fun getLayoutResId(): Int {
        return R.layout.t
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        binding2?.let { binding ->
            // view
            ImmersionBar.with(this, false).run {
                fitsSystemWindows(true)
                statusBarColor(R.color.t)
                statusBarDarkFont(true)
                init()
            }
            // action bar
            ItemViewHolder(binding.actionBar.root).run {
                setTitle(getString(R.string.b3))
                setOnBackClickListener { finish() }
                setBackVisible(true)
            }
            // service state switch
            binding.stateSwitch.setErrorClickListener { controller.loadFirstPage(refreshCallback, errorCallback) }
            // smart refresh
            binding.smartRefresh.setOnRefreshLoadMoreListener(object : LifecycleListener {
                override fun onRefresh(refreshLayout: RefreshEvent) {
                    controller.loadFirstPage(refreshCallback, errorCallback)
                }

                override fun onLoadMore(refreshLayout: RefreshEvent) {
                    controller.loadNextPage(loadMoreCallback, errorCallback)
                }
            })
            // recycler view
            binding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // Items are spaced 8 dp apart, converted to pixels for the current screen density.
            binding.recycler.addItemDecoration(TransparentDecoration(this, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(8f, this)))
            binding.recycler.adapter = adapter
            //获取数据
            controller.loadFirstPage(refreshCallback, errorCallback)
        }
    }

    override fun getGenericClass(): Class<ActivityMessageBinding> {
        return ActivityMessageBinding::class.java
    }
}
