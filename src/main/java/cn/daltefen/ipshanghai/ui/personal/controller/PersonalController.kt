/*
 * Requests pages of a user's personal data through MiscApi and keeps the latest page info so that
 * paging can continue. loadFirstPage stores the userId and asks for page 1. loadNextPage asks for
 * pageInfo's next page number for that same user, so it needs an earlier successful load, and
 * hasNextPage tells whether one is possible. Each successful response overwrites pageInfo before
 * the success callback runs.
 */
package cn.daltefen.ipshanghai.ui.personal.controller

import androidx.lifecycle.Lifecycle
import app.api.MiscApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import request.RequestParams
import callback.Consumer1

class PersonalController(
    lifecycle: Lifecycle
) : BaseController(lifecycle) {

    var pageInfo: PageBody<CardBody>? = null
    /**
     * Set by loadFirstPage and reused by every loadNextPage call.
     */
    var userId: Long = 0

    /**
     * Null pageInfo gives false. For example, hasNext true with nextPageNum 0 also gives false.
     */
    fun hasNextPage() = pageInfo?.hasNext == true && (pageInfo?.nextPageNum ?: 0) > 0

    fun loadNextPage(
        success: Consumer1<PersonalBody>,
        error: Consumer1<Throwable>? = null
    ) {
        // The !! throws if no page has loaded yet or if the last response carried no page info.
        requestPage(pageInfo!!.nextPageNum, 0, userId, success, error)
    }

    fun loadFirstPage(
        userId: Long,
        success: Consumer1<PersonalBody>,
        error: Consumer1<Throwable>? = null
    ) {
        this.userId = userId
        // Both callers pass 0 as startTime.
        requestPage(1, 0, userId, success, error)
    }

    private fun requestPage(
        pageNum: Int,
        startTime: Long,
        userId: Long,
        success: Consumer1<PersonalBody>,
        error: Consumer1<Throwable>? = null
    ) {
        val params = RequestParams.Builder()
            .add("pageNum", pageNum)
            .add("userId", userId)
            .add("startTime", startTime)
            .build()
        MiscApi.fetchPersonal(params).subscribe(object : ObserverSubscriber<PersonalBody?>() {

            override fun onFailure(
                throwable: HttpException
            ) {
                // A failure reaches the caller only when an error callback was supplied.
                error?.accept(throwable)
            }

            override fun onSuccess(
                t: PersonalBody?
            ) {
                // A null response or missing page info clears pageInfo, which turns hasNextPage
                // false.
                pageInfo = t?.pageInfo
                success.accept(t)
            }
        })
    }
}
