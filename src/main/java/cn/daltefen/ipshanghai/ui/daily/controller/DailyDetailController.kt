/*
 * Fetches daily-sign data for the daily detail screens: each public method builds request params,
 * calls the matching DailySignApi endpoint and subscribes a private ObserverSubscriber that hands the
 * outcome to the caller's success or error consumer. The lifecycle goes only to BaseController.
 * Failures arrive as ApiException and are passed on as a plain Throwable. The sign-list call
 * reshapes its response before handing it back.
 */
package cn.daltefen.ipshanghai.ui.daily.controller

import androidx.lifecycle.Lifecycle
import app.api.DailySignApi
import callback.BiConsumer
import callback.Consumer
import cn.bratetia.http.exception.ApiException
import cn.daltefen.ipshanghai.data.DailyDetailDateBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.data.DailySignListBody
import cn.daltefen.ipshanghai.ui.controller.BaseController
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import request.RequestParams

class DailyDetailController(lifecycle: Lifecycle) : BaseController(lifecycle) {

    fun getDailySign(
        signDate: String,
        success: Consumer<DailySignBody>,
        error: Consumer<Throwable>,
    ) {
        // signDate is sent exactly as given; no format check happens here.
        val params = RequestParams.Builder()
            .put("signDate", signDate)
            .build()
        DailySignApi.fetchDailySign(params).subscribe(DailySignCallback(error, success))
    }

    fun getDailyDetailDates(
        year: String,
        month: String,
        success: Consumer<DailyDetailDateBody>,
        error: Consumer<Throwable>,
    ) {
        val params = RequestParams.Builder()
            .put("year", year)
            .put("month", month)
            .build()
        DailySignApi.fetchDailyDetail(params).subscribe(DailyDetailDateCallback(error, success))
    }

    fun getDailySignList(
        signDate: String,
        success: BiConsumer<DailySignBody, ArrayList<DailySignBody>>,
        error: Consumer<Throwable>,
    ) {
        val params = RequestParams.Builder()
            .put("signDate", signDate)
            .build()
        DailySignApi.fetchDailySignList(params).subscribe(DailySignListCallback(error, success))
    }

    private class DailySignCallback(
        private val error: Consumer<Throwable>,
        private val success: Consumer<DailySignBody>,
    ) : ObserverSubscriber<DailySignBody>() {

        override fun onError(throwable: ApiException) {
            error.accept(throwable)
        }

        override fun onSuccess(body: DailySignBody?) {
            // body may be null and is forwarded unchanged, so the consumer must cope with null.
            success.accept(body)
        }
    }

    private class DailyDetailDateCallback(
        private val error: Consumer<Throwable>,
        private val success: Consumer<DailyDetailDateBody>,
    ) : ObserverSubscriber<DailyDetailDateBody>() {

        override fun onError(throwable: ApiException) {
            error.accept(throwable)
        }

        override fun onSuccess(body: DailyDetailDateBody?) {
            success.accept(body)
        }
    }

    private class DailySignListCallback(
        private val error: Consumer<Throwable>,
        private val success: BiConsumer<DailySignBody, ArrayList<DailySignBody>>,
    ) : ObserverSubscriber<DailySignListBody>() {

        override fun onError(throwable: ApiException) {
            error.accept(throwable)
        }

        override fun onSuccess(body: DailySignListBody?) {
            // A null body yields a null today entry and an empty list rather than an error.
            if (body == null) {
                success.accept(null, arrayListOf())
            } else {
                // Today's sign, when present, goes first, then all history entries in response
                // order; today plus three history items gives a list of four with today at index
                // 0.
                val result = arrayListOf<DailySignBody>()
                val signToday = body.dailySignToday
                signToday?.let {
                    result.add(it)
                }
                val signList = body.allHistoryDailySign
                signList?.let {
                    result.addAll(it)
                }
                // signToday is also passed on its own, so it appears both alone and at the head of
                // the list, and is null when absent.
                success.accept(signToday, result)
            }
        }
    }
}
