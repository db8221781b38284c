/*
 * Wraps two userService calls that both emit LikeBody. Each subscribes on the io scheduler, maps
 * through IdentityMapping and emits on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.LikeBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object LikeApi {
  /**
   * Posts body to userService.commentLike.
   */
  fun addLike(body: RequestBody): Observable<LikeBody> {
    return ApiClient.getInstance()
      .userService
      .commentLike(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Uses the same chain as addLike, with userService.materialLike as the endpoint, so both methods
   * emit the same LikeBody type.
   */
  fun removeLike(body: RequestBody): Observable<LikeBody> {
    return ApiClient.getInstance()
      .userService
      .materialLike(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
