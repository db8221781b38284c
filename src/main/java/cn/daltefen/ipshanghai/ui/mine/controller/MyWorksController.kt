/*
 * Lists, pages through and deletes the user's works, which are either single materials or groups
 * depending on worksType. The type picks the fetch endpoint (fetchCards or fetchCardsPage) and the
 * delete endpoint and parameter key (materialId or groupId). Every fetch stores its PageBody in
 * page. hasNextPage and loadNextPage then read nextPageNum and startTime from that page, so a
 * first-page load should come first. Because a single page field serves both types, changing
 * worksType without reloading page 1 makes the next request reuse the other type's cursor.
 */
package cn.daltefen.ipshanghai.ui.mine.controller

import androidx.lifecycle.Lifecycle
import app.api.WorksApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import params.RequestParams
import consumer.Consumer1
import consumer.Consumer2

class MyWorksController : BaseController {

    /**
     * Star-projected so that it can hold the last page of either works type; hasNextPage and the
     * next-page loaders read it.
     */
    private var page: PageBody<*>? = null

    // 0: single materials, otherwise groups
    var worksType = 0
    /**
     * Ten more than the other controllers; it is sent with every fetch in this class.
     */
    private val pageSize = 20

    constructor() : this(null)
    /**
     * The no-argument constructor passes a null lifecycle to the base class.
     */
    constructor(lifecycle: Lifecycle?) : super(lifecycle)

    /**
     * Deletes with the older deleteWorks call, choosing materialId or groupId by worksType. The
     * three-way result split matches deleteWork's helpers.
     */
    fun requestDeleteWork(
        contId: Long,
        success: Consumer1<Any>,
        error: Consumer1<HttpException>,
        forbidDelete: Consumer1<DeleteWorksBody>
    ) {
        val params = if (worksType == 0) {
            RequestParams.Builder()
                .put("materialId", contId)
                .build()
        } else {
            RequestParams.Builder()
                .put("groupId", contId)
                .build()
        }
        WorksApi.deleteWorks(params)
            .subscribe(object : ErrorHandlingSubscriber<ResponseBody<DeleteWorksBody?>>() {
                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: ResponseBody<DeleteWorksBody?>?) {
                    // A null body ends handling here, so none of the three callbacks is called.
                    val element = body ?: return
                    if (element.isOk) {
                        success.accept(element.data)
                    } else if (element.code == 10000) {
                        forbidDelete.accept(element.data)
                    } else {
                        // Any other non-ok code is wrapped in an HttpException flagged true and
                        // passed to handleError rather than straight to the error callback.
                        handleError(
                            HttpException(
                                element.apiCode,
                                element.displayMessage,
                                RuntimeException(element.displayMessage),
                                true
                            )
                        )
                    }
                }
            })
    }

    /**
     * Same contract as requestDeleteWork, but each type goes to its own endpoint: deleteWorksV2
     * for groups and deleteWorksAlt for materials.
     */
    fun deleteWork(
        contId: Long,
        success: Consumer1<Any>,
        error: Consumer1<HttpException>,
        forbidDelete: Consumer1<DeleteWorksBody>
    ) {
        if (worksType == 0) {
            deleteMaterialWork(contId, success, error, forbidDelete)
        } else {
            deleteGroupWork(contId, success, error, forbidDelete)
        }
    }

    private fun deleteGroupWork(
        contId: Long,
        success: Consumer1<Any>,
        error: Consumer1<HttpException>,
        forbidDelete: Consumer1<DeleteWorksBody>
    ) {
        val params = RequestParams.Builder()
            .put("groupId", contId)
            .build()
        // Success, code 10000 and other codes are handled exactly as in requestDeleteWork.
        WorksApi.deleteWorksV2(params)
            .subscribe(object : ErrorHandlingSubscriber<ResponseBody<DeleteWorksBody?>>() {
                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: ResponseBody<DeleteWorksBody?>?) {
                    val element = body ?: return
                    if (element.isOk) {
                        success.accept(element.data)
                    } else if (element.code == 10000) {
                        forbidDelete.accept(element.data)
                    } else {
                        handleError(
                            HttpException(
                                element.apiCode,
                                element.displayMessage,
                                RuntimeException(element.displayMessage),
                                true
                            )
                        )
                    }
                }
            })
    }

    private fun deleteMaterialWork(
        contId: Long,
        success: Consumer1<Any>,
        error: Consumer1<HttpException>,
        forbidDelete: Consumer1<DeleteWorksBody>
    ) {
        val params = RequestParams.Builder()
            .put("materialId", contId)
            .build()
        // Response handling matches the group delete; only the endpoint and the materialId key
        // differ.
        WorksApi.deleteWorksAlt(params)
            .subscribe(object : ErrorHandlingSubscriber<ResponseBody<DeleteWorksBody?>>() {
                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable)
                }

                override fun onSuccess(body: ResponseBody<DeleteWorksBody?>?) {
                    val element = body ?: return
                    if (element.isOk) {
                        success.accept(element.data)
                    } else if (element.code == 10000) {
                        forbidDelete.accept(element.data)
                    } else {
                        handleError(
                            HttpException(
                                element.apiCode,
                                element.displayMessage,
                                RuntimeException(element.displayMessage),
                                true
                            )
                        )
                    }
                }
            })
    }

    private fun loadGroupPage(
        pageNum: Int,
        success: Consumer2<ArrayList<CardBody>, Long>,
        error: Consumer2<Throwable, Boolean>
    ) {
        // pageNum and pageSize are always sent; startTime is added only for later pages.
        val builder = RequestParams.Builder()
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
        // Page 1 omits startTime so the listing starts fresh, while later pages pass the stored
        // startTime, or 0 if none.
        if (pageNum != 1) {
            builder.put("startTime", page?.startTime ?: 0L)
        }
        val params = builder.build()
        WorksApi.fetchCardsPage(params)
            .subscribe(object : ErrorHandlingSubscriber<PageBody<CardBody>?>() {
                override fun onSuccess(t: PageBody<CardBody>?) {
                    page = t
                    // Unlike the material loader, total is passed through with no fallback of 0.
                    success.accept(t?.list, t?.total)
                }

                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable, throwable.isApi)
                }
            })
    }

    private fun loadMaterialPage(
        pageNum: Int,
        success: Consumer2<ArrayList<CardBody>, Long>,
        error: Consumer2<Throwable, Boolean>
    ) {
        val builder = RequestParams.Builder()
            .put("pageNum", pageNum)
            .put("pageSize", pageSize)
        // Example: pageNum 2 with a stored startTime T sends pageNum 2, pageSize 20 and startTime
        // T; pageNum 1 sends only the first two.
        if (pageNum != 1) {
            builder.put("startTime", page?.startTime ?: 0L)
        }
        val params = builder.build()
        WorksApi.fetchCards(params)
            .subscribe(object : ErrorHandlingSubscriber<PageBody<CardBody>?>() {
                override fun onSuccess(t: PageBody<CardBody>?) {
                    page = t
                    // A missing total becomes 0; the list can still be null.
                    success.accept(t?.list, t?.total ?: 0L)
                }

                override fun onApiError(throwable: HttpException) {
                    error.accept(throwable, throwable.isApi)
                }
            })
    }

    /**
     * False before any page has loaded or when the last page reports no more. Otherwise it is true
     * only for a positive nextPageNum, so a page with hasNext true and nextPageNum 0 counts as the
     * end.
     */
    fun hasNextPage(): Boolean {
        return if (page == null) {
            false
        } else if (!page!!.hasNext) {
            false
        } else page!!.nextPageNum > 0
    }

    fun loadNextPage(
        success: Consumer2<ArrayList<CardBody>, Long>,
        error: Consumer2<Throwable, Boolean>
    ) {
        if (worksType == 0) {
            // Uses the stored nextPageNum, or 1 if nothing has loaded yet, so without a loaded
            // page this behaves like a first-page load.
            loadMaterialPage(page?.nextPageNum ?: 1, success, error)
        } else {
            loadGroupPage(page?.nextPageNum ?: 1, success, error)
        }
    }

    fun loadFirstPage(
        success: Consumer2<ArrayList<CardBody>, Long>,
        error: Consumer2<Throwable, Boolean>
    ) {
        // Always page 1, so startTime is left out; the stored page is replaced only when the
        // response succeeds.
        if (worksType == 0) {
            loadMaterialPage(1, success, error)
        } else {
            loadGroupPage(1, success, error)
        }
    }

}
