package cn.daltefen.ipshanghai.ui.home.controller

import app.api.WorksApi
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

/**
 * The Mine tab's requests: the count of unread messages.
 */
class MineController {

    /**
     * Hands the unread count to countConsumer; a failed request goes to errorConsumer with its
     * message and whether the server answered it.
     */
    fun loadPoints(countConsumer: Consumer1<Long?>, errorConsumer: Consumer2<String?, Boolean?>) {
        WorksApi.fetchUnreadCount()
            .subscribe(object : ObserverSubscriber<Long>() {
                override fun onSuccess(t: Long?) {
                    countConsumer.accept(t)
                }

                override fun onFailure(throwable: HttpException) {
                    errorConsumer.accept(throwable.message, throwable.isApi)
                }
            })
    }
}
