/*
 * Applies one page of the group list response to SelectGroupSheetDialogFragment. Page 1 replaces
 * the adapter data, and later pages append and end the load-more spinner. Either way, it updates
 * nextPage and the load-more switch from the response.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

class GroupPageCallback(
    private val pageNum: Int,
    private val fragment: SelectGroupSheetDialogFragment
) : ObserverSubscriber<PageBody<GroupBody>>() {

    override fun onFailure(throwable: HttpException) {
        ToastUtils.show(throwable.message ?: "请求失败，请重试")
        // Only later pages have load-more in progress, because page 1 is requested only on open
        // and after adding or editing a group.
        if (pageNum != 1) {
            fragment.adapter?.loadMoreComplete()
        }
    }

    override fun onResult(group: PageBody<GroupBody>?) {
        if (pageNum == 1) {
            // Prepend an empty entry to a non-empty first page
            if ((group?.list?.size ?: 0) > 0 && !PublishCell.isGroupImageSelected()) {
                group?.list?.add(0, GroupBody())
            }
            fragment.adapter?.setNewData(group?.list)
        } else {
            group?.list?.let { fragment.adapter?.addData(it) }
            fragment.adapter?.loadMoreComplete()
        }
        // A null response resets paging to 1, and the hasNext check below turns load-more off.
        fragment.nextPage = group?.nextPageNum ?: 1
        fragment.adapter?.setEnableLoadMore(group?.hasNext == true)
    }
}
