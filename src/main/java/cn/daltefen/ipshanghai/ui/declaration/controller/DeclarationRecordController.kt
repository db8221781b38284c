/*
 * Requests declaration records for one activity from DeclarationService and hands the result to
 * caller-supplied lambdas through the private RecordCallback adapter. loadRecords builds the
 * request and subscribes. The callback passes the refresh flag back unchanged, so the caller knows
 * whether to replace or append its list.
 */
package cn.daltefen.ipshanghai.ui.declaration.controller

import cn.bratetia.http.exception.ApiException
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

import com.google.common.collect.Lists

import params.ParamsBody

import service.DeclarationService

class DeclarationRecordController : BaseController() {
    /**
     * activityId defaults to -1 and is sent as is when the caller gives no id.
     */
    fun loadRecords(
        isRefresh: Boolean,
        doOn: (Boolean, ArrayList<DeclarationBody>, Boolean) -> Unit,
        doError: (ApiException) -> Unit,
        activityId: Long = -1,
    ) {
        DeclarationService.instance
            .getRecords(
                ParamsBody
                    .Builder()
                    .put("activityId", activityId)
                    .build(),
            ).subscribe(RecordCallback(doOn, isRefresh, doError))
    }

    private class RecordCallback(
        private val doOn: (Boolean, ArrayList<DeclarationBody>, Boolean) -> Unit,
        private val isRefresh: Boolean,
        private val doError: (ApiException) -> Unit,
    ) : ObserverSubscriber<ArrayList<DeclarationBody>>() {
        override fun onError(throwable: ApiException) {
            doError(throwable)
        }

        /**
         * A null payload becomes an empty list, so doOn never receives null, and its third
         * argument is always false here.
         */
        override fun onSuccess(data: ArrayList<DeclarationBody>?) {
            if (data != null) {
                doOn(isRefresh, data, false)
            } else {
                doOn(isRefresh, Lists.newArrayList(), false)
            }
        }
    }
}
