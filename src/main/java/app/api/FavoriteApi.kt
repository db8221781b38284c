/*
 * Wraps the single pushService.materialFavorite call as an Observable that runs on the io
 * scheduler, maps through ObjectMapper and emits on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object FavoriteApi {
  @Deprecated("see[materialFavoriteV2]")
  fun materialFavorite(body: RequestBody): Observable<Any?> {
    // Each call fetches ApiClient.getInstance() again rather than keeping a reference in this
    // object.
    return ApiClient.getInstance()
      .pushService
      .materialFavorite(body)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
