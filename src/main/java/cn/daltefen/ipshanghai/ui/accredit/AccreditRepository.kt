/*
 * Wraps five AuthApi calls as callback-style requests: agreement text, contract check, user auth,
 * auth options and sign auth. Each request kind keeps its own Disposable, captured when the
 * subscriber reports its subscription. Starting a request disposes the previous one of the same
 * kind, so only the latest result of that kind reaches its callbacks. Different kinds do not
 * cancel each other, so they can run at the same time.
 */
package cn.daltefen.ipshanghai.ui.accredit

import app.api.AuthApi
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseHasUserAuthBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import io.reactivex.disposables.Disposable
import request.RequestParams

class AccreditRepository {

    /**
     * Each of these fields holds the latest subscription of one request kind and is replaced when
     * the next request of that kind subscribes.
     */
    private var textDisposable: Disposable? = null
    private var contractDisposable: Disposable? = null
    private var userAuthDisposable: Disposable? = null
    private var optionDisposable: Disposable? = null
    private var signDisposable: Disposable? = null

    fun requestAgreementText(onSuccess: (String?) -> Unit, onFailure: (HttpException?) -> Unit) {
        // Disposes the earlier request first, so a slow earlier reply cannot call onSuccess after
        // a newer tap.
        textDisposable?.dispose()
        AuthApi.fetchAccreditUrl().subscribe(object : ObserverSubscriber<String?>() {
            override fun onError(throwable: HttpException) {
                onFailure(throwable)
            }

            override fun onNext(t: String?) {
                onSuccess(t)
            }

            // The base class still gets the disposable, and this request kind keeps a copy so the
            // next call can cancel it.
            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                textDisposable = d
            }
        })
    }

    fun checkContractSigned(onSuccess: (Boolean?) -> Unit, onFailure: (HttpException?) -> Unit) {
        contractDisposable?.dispose()
        // The contract check sends no parameters, only an empty built set.
        val params = RequestParams.Builder().build()
        AuthApi.checkAccredit(params).subscribe(object : ObserverSubscriber<Boolean?>() {
            override fun onError(throwable: HttpException) {
                onFailure(throwable)
            }

            override fun onNext(result: Boolean?) {
                onSuccess(result)
            }

            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                contractDisposable = d
            }
        })
    }

    fun requestHasUserAuth(
        onSuccess: (ResponseHasUserAuthBody?) -> Unit,
        onFailure: (HttpException?) -> Unit
    ) {
        userAuthDisposable?.dispose()
        AuthApi.fetchUserAuth().subscribe(object : ObserverSubscriber<ResponseHasUserAuthBody?>() {
            override fun onError(throwable: HttpException) {
                onFailure(throwable)
            }

            override fun onNext(t: ResponseHasUserAuthBody?) {
                onSuccess(t)
            }

            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                userAuthDisposable = d
            }
        })
    }

    fun requestAuthOption(
        onSuccess: (ResponseAccreditOptionBody?) -> Unit,
        onFailure: (HttpException?) -> Unit
    ) {
        optionDisposable?.dispose()
        AuthApi.fetchAccreditOptions().subscribe(object : ObserverSubscriber<ResponseAccreditOptionBody?>() {
            override fun onError(throwable: HttpException) {
                onFailure(throwable)
            }

            override fun onNext(t: ResponseAccreditOptionBody?) {
                onSuccess(t)
            }

            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                optionDisposable = d
            }
        })
    }

    fun requestSignAuth(
        accreditType: Int?,
        isCorporativeAuth: Int?,
        onSuccess: (ResponseSignAuthBody?) -> Unit,
        onFailure: (HttpException?) -> Unit
    ) {
        // A sign request still in flight is cancelled, so two quick confirms lead to at most one
        // navigation.
        signDisposable?.dispose()
        // Both values go through as given, including null, since the parameters are nullable Ints.
        val params = RequestParams.Builder()
            .add("authType", accreditType)
            .add("isOrg", isCorporativeAuth)
            .build()
        AuthApi.fetchSignAuth(params).subscribe(object : ObserverSubscriber<ResponseSignAuthBody?>() {
            override fun onError(throwable: HttpException) {
                onFailure(throwable)
            }

            override fun onNext(t: ResponseSignAuthBody?) {
                onSuccess(t)
            }

            override fun onPreExecute(d: Disposable?) {
                super.onPreExecute(d)
                signDisposable = d
            }
        })
    }
}
