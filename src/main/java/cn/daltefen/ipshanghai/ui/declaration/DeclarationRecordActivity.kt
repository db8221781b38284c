/*
 * Lists an activity's declaration records with pull-to-refresh and paging: initView reads
 * activityId from the intent, wires the back button, list and refresh listener, then starts a
 * first load. loadList shows the loading status only while the list is empty and asks the
 * controller for records; listCallback and errorCallback stop the refresh animation and move the
 * status layout among loading, error, empty and content.
 */
package cn.daltefen.ipshanghai.ui.declaration

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.bratetia.http.exception.ApiException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.databinding.ActivityDeclarationRecordBinding
import cn.daltefen.ipshanghai.ui.declaration.adapter.DeclarationRecordAdapter
import cn.daltefen.ipshanghai.ui.declaration.controller.DeclarationRecordController
import cn.daltefen.ipshanghai.utils.RefreshUtils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class DeclarationRecordActivity : VBSwipeCompatActivity<ActivityDeclarationRecordBinding>() {

    private val adapter by lazy { DeclarationRecordAdapter() }
    private val controller by lazy { DeclarationRecordController() }
    /**
     * Stays -1 when the intent carries no activityId and is sent to the controller as is.
     */
    private var activityId: Long = -1

    override fun getGenericClass(): Class<ActivityDeclarationRecordBinding> {
        return ActivityDeclarationRecordBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_declaration_record
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        getBinding()?.apply {
            activityId = intent.getLongExtra("activityId", -1)
            ImmersionBar.with(this@DeclarationRecordActivity, false).fitsSystemWindows(true)
                .statusBarColor(R.color.status_bar).statusBarDarkFont(true).init()
            backButton.setOnClickListener { finish() }
            recyclerView.layoutManager = LinearLayoutManager(this@DeclarationRecordActivity)
            recyclerView.adapter = adapter
            statusLayout.setErrorClickListener { loadList(true) }
            refreshLayout.setEnableAutoLoadMore(false)
            // onLoadMore requests the next page and onRefresh a refresh, both through loadList.
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadList(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadList(true)
                }
            })
            loadList(true)
        }
    }

    private fun loadList(isRefresh: Boolean) {
        getBinding()?.let {
            // Loading shows only for an empty list, so refreshing keeps existing items visible.
            if (adapter.isEmpty() && !it.statusLayout.isShowingLoading()) {
                it.statusLayout.showStatus(1)
            }
        }
        controller.loadRecords(isRefresh, listCallback, errorCallback, activityId)
    }

    private val listCallback: (Boolean, ArrayList<DeclarationBody>, Boolean) -> Unit = { isRefresh, list, hasMore ->
        getBinding()?.let {
            finishRefreshLayout()
            if (isRefresh) {
                // An empty refresh result switches to the empty state and skips setItems; if the
                // empty state already shows, the empty list is set instead.
                if (!it.statusLayout.isShowingEmpty() && list.isEmpty()) {
                    it.statusLayout.showStatus(3)
                    return@let
                }
                adapter.setItems(list, hasMore)
            } else {
                adapter.appendItems(list, hasMore)
            }
            // Content replaces any other status once the adapter holds items.
            if (!adapter.isEmpty() && !it.statusLayout.isShowingContent()) {
                it.statusLayout.showStatus(4)
            }
        }
    }

    private val errorCallback: (ApiException) -> Unit = { throwable ->
        getBinding()?.let {
            // Code 10304 adds a not-logged-in toast; the error handling below still runs.
            if (throwable.code == 10304) {
                ToastUtils.show("用户尚未登录")
            }
            finishRefreshLayout()
            // A failure shows the error state only when nothing is listed, so a failed next-page
            // load keeps the current items.
            if (adapter.isEmpty() && !it.statusLayout.isShowingError()) {
                it.statusLayout.showStatus(2)
            }
        }
    }

    private fun finishRefreshLayout() {
        RefreshUtils.finishRefresh(getBinding()?.refreshLayout)
    }
}
