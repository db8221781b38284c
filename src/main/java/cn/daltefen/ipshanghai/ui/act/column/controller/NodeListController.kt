/*
 * Loads a node's list one page at a time through ActivityApi.fetchNodeList, remembering the node
 * id and the last page returned so later pages can be requested. loadNode starts a node at page 1,
 * and loadNextPage asks for the stored page's nextPageNum, which hasNextPage guards. Each
 * request's Disposable joins the base controller's disposables. The success callback gets the body
 * and whether its list is empty.
 */
package cn.daltefen.ipshanghai.ui.act.column.controller

import androidx.lifecycle.Lifecycle
import app.api.ActivityApi
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import request.RequestParams

/**
 * 节点页面数据
 *
 */
class NodeListController(lifecycle: Lifecycle?) : BaseController(lifecycle) {

    var nodeId: Long = 0
    /**
     * Replaced on every success, with null too if the body or its page is null, and hasNextPage
     * then returns false.
     */
    var page: PageBody<*>? = null
    private val pageSize = 10

    /**
     * True when the body, its page or its list is null, or the list has no items.
     */
    fun isListEmpty(body: NodeListBody?) = body?.page?.list.isNullOrEmpty()

    /**
     * 下一页
     */
    fun hasNextPage(): Boolean {
        val currPage = page ?: return false
        // Both flags are needed: hasNext true with nextPageNum 0 still returns false.
        return currPage.hasNext && currPage.nextPageNum > 0
    }

    fun loadNextPage(
        success: Consumer2<NodeListBody, Boolean>, error: Consumer1<Throwable>? = null
    ) {
        // Needs a page from an earlier success, since page is dereferenced with !!, so check
        // hasNextPage first.
        loadPage(nodeId, page!!.nextPageNum, success, error)
    }

    fun loadNode(
        nodeId: Long,
        success: Consumer2<NodeListBody, Boolean>,
        error: Consumer1<Throwable>? = null
    ) {
        this.nodeId = nodeId
        loadPage(nodeId, 1, success, error)
    }

    private fun loadPage(
        nodeId: Long,
        pageNum: Int,
        success: Consumer2<NodeListBody, Boolean>,
        error: Consumer1<Throwable>? = null
    ) {
        val params = RequestParams.Builder()
            .put("nodeId", nodeId)
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
            .build()
        ActivityApi.fetchNodeList(params).subscribe(object : ObserverSubscriber<NodeListBody>() {

            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                d?.let { disposables.add(it) }
            }

            override fun onSuccess(t: NodeListBody?) {
                // Stored before the callback runs, so a callback that calls hasNextPage sees the
                // new page.
                page = t?.page
                success.accept(t, isListEmpty(t))
            }

            override fun onError(e: HttpException) {
                // A failure leaves page unchanged, and with no error callback it passes silently.
                error?.accept(e)
            }
        })
    }
}
