/*
 * Loads the discover page in one request for page 1. It passes the channels, the card list and the
 * daily sign to loadCallback in that order. Failures go to errorCallback with the message and
 * whether the server answered.
 */
package cn.daltefen.ipshanghai.ui.home.controller

import app.api.MiscApi
import callback.Consumer2
import callback.Consumer3
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.data.DailySignBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import request.RequestParams

/**
 * 发现页数据：频道、卡片和每日一签，来自 /app/channel/discover。
 */
class SearchController {

    fun search(
        loadCallback: Consumer3<ArrayList<ChannelBody>, ArrayList<CardBody>, DailySignBody>,
        errorCallback: Consumer2<String, Boolean>
    ) {
        // Only page 1 is requested here, and no paging state is kept.
        MiscApi.fetchDiscover(RequestParams.Builder().put("pageNum", 1).build())
            .subscribe(object : ObserverSubscriber<ResponseDiscoverBody>() {
                override fun onSuccess(t: ResponseDiscoverBody?) {
                    // A null body passes null for all three values.
                    loadCallback.accept(t?.channels, t?.pageInfo?.list, t?.dailySign)
                }

                override fun onError(throwable: HttpException) {
                    errorCallback.accept(throwable.message, throwable.isApi)
                }
            })
    }
}
