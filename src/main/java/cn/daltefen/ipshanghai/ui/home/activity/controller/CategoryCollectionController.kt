/*
 * Loads paged card lists for an optional channel from two endpoints, activities and categories,
 * and passes the results to caller-supplied callbacks. Both endpoints read and write the same
 * `page` field. Refresh asks for page 1. Load-more sends the nextPageNum and startTime of the last
 * successful page. On success, a callback first stores the response's page in the controller, then
 * forwards the channel, list, page number and hasNext. On error, it forwards the message, the
 * isApi flag and the current page number.
 */
package cn.daltefen.ipshanghai.ui.home.activity.controller

import app.api.MiscApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import params.RequestParams
import okhttp3.RequestBody
import functions.Consumer3
import functions.Consumer4

/**
 * 活动：分类页面
 */
class CategoryCollectionController : BaseController() {

    /**
     * This is null before the first success. A success whose body is null also resets it to null,
     * so the next load-more starts again with pageNum 1 and startTime 0.
     */
    private var page: PageBody<CardBody>? = null

    private fun requestActivities(
        requestBody: RequestBody,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        MiscApi.fetchActivity(requestBody)
            .subscribe(ActivityCallback(consumer3, this, consumer4))
    }

    /**
     * A nested, not inner, class, so it holds the controller explicitly in order to update its
     * page.
     */
    class ActivityCallback(
        private val consumer3: Consumer3<String?, Boolean, Int>,
        private val controller: CategoryCollectionController,
        private val consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
    ) : ObserverSubscriber<ResponseActivityBody>() {
        override fun onError(throwable: HttpException) {
            // Reports the last loaded page, not the one that failed. For example, if page 3 loaded
            // and the request for page 4 fails, this reports 3; before any success it reports 1.
            consumer3.accept(
                throwable.message, throwable.isApi, controller.page?.pageNum ?: 1
            )
        }

        override fun onSuccess(body: ResponseActivityBody?) {
            // The page is overwritten before consumer4 runs, so hasItems and hasMorePages already
            // reflect this response inside the callback.
            controller.page = body?.pageInfo
            consumer4.accept(
                body?.channelInfo,
                body?.pageInfo?.list,
                body?.pageInfo?.pageNum,
                body?.pageInfo?.hasNext
            )
        }
    }

    fun loadMoreActivities(
        channelId: Long?,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        requestActivities(
            RequestParams.Builder().apply {
                // A null channelId leaves the key out entirely instead of sending it.
                channelId?.let {
                    put("channelId", it)
                }
                // Example: after a page with nextPageNum 2 and startTime T, this sends pageNum 2
                // and startTime T. With no page, it sends 1 and 0.
                put("pageNum", page?.nextPageNum ?: 1)
                put("startTime", page?.startTime ?: 0L)
            }.build(),
            consumer4,
            consumer3,
        )
    }

    fun refreshActivities(
        channelId: Long?,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        requestActivities(
            RequestParams.Builder().apply {
                channelId?.let {
                    put("channelId", it)
                }
                // No startTime is sent. The old page stays until this response replaces it.
                put("pageNum", 1)
            }.build(),
            consumer4,
            consumer3,
        )
    }

    private fun requestCategories(
        requestBody: RequestBody,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        MiscApi.fetchCategory(requestBody)
            .subscribe(CategoryCallback(consumer3, this, consumer4))
    }

    /**
     * Behaves the same as ActivityCallback but parses a category response.
     */
    class CategoryCallback(
        private val consumer3: Consumer3<String?, Boolean, Int>,
        private val controller: CategoryCollectionController,
        private val consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
    ) : ObserverSubscriber<ResponseCategoryBody>() {
        override fun onError(throwable: HttpException) {
            consumer3.accept(
                throwable.message, throwable.isApi, controller.page?.pageNum ?: 1
            )
        }

        override fun onSuccess(body: ResponseCategoryBody?) {
            controller.page = body?.pageInfo
            consumer4.accept(
                body?.channelInfo,
                body?.pageInfo?.list,
                body?.pageInfo?.pageNum,
                body?.pageInfo?.hasNext
            )
        }
    }

    fun loadMoreCategories(
        channelId: Long?,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        requestCategories(
            RequestParams.Builder().apply {
                channelId?.let {
                    put("channelId", it)
                }
                put("pageNum", page?.nextPageNum ?: 1)
                put("startTime", page?.startTime ?: 0L)
            }.build(),
            consumer4,
            consumer3,
        )
    }

    fun refreshCategories(
        channelId: Long?,
        consumer4: Consumer4<ChannelBody, ArrayList<CardBody>, Int, Boolean>,
        consumer3: Consumer3<String?, Boolean, Int>,
    ) {
        requestCategories(
            RequestParams.Builder().apply {
                channelId?.let {
                    put("channelId", it)
                }
                put("pageNum", 1)
            }.build(),
            consumer4,
            consumer3,
        )
    }

    /**
     * Looks only at the last stored page's list, not at everything loaded so far. For example, an
     * empty page 2 gives false even if page 1 had items.
     */
    fun hasItems(): Boolean {
        val items = page?.list
        if (items.isNullOrEmpty()) {
            return false
        }
        return true
    }

    fun hasMorePages(): Boolean {
        // Elvis binds tighter than `>`, so this reads as (nextPageNum ?: 0) > 0. For example,
        // hasNext true with nextPageNum 0 gives false, and a null page gives false.
        return page?.hasNext == true && page?.nextPageNum ?: 0 > 0
    }
}
