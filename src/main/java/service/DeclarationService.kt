package service

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 申报相关接口: the declaration records of an activity, on the io thread, answered on the main thread.
 */
class DeclarationService private constructor() {

    fun getRecords(body: RequestBody): Observable<ArrayList<DeclarationBody>> {
        return ApiClient.getInstance().getDeclarationService().recordList(body)
            .subscribeOn(Schedulers.io()).map(IdentityMapping()).observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        val instance: DeclarationService by lazy { DeclarationService() }
    }
}
