package cn.daltefen.ipshanghai.ui.home.controller

import app.api.ContentApi
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import cn.daltefen.ipshanghai.utils.ObserverSubscriber

/**
 * Loads the start configuration (/app/loading), keeps it in ProtoLoadConfigStore and hands it on.
 */
object ConfigLoader {

    /**
     * @param success gets the loaded configuration
     * @param error gets the failure message and whether the server answered with an error code
     */
    fun loadConfig(success: Consumer1<LoadConfigBody>, error: Consumer2<String, Boolean>) {
        ContentApi.fetchLoadConfig().subscribe(LoadConfigCallback(success, error))
    }

    private class LoadConfigCallback(
        private val success: Consumer1<LoadConfigBody>,
        private val error: Consumer2<String, Boolean>
    ) : ObserverSubscriber<LoadConfigBody>() {
        override fun onFailure(throwable: HttpException) {
            error.accept(throwable.message, throwable.isApi)
        }

        override fun onSuccess(body: LoadConfigBody?) {
            ProtoLoadConfigStore.update(body)
            success.accept(body)
        }
    }
}
