/*
 * Wraps two searchService calls as Observables that subscribe on the RxJava io scheduler, pass
 * each result through ObjectMapper and deliver it on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object CommentApi2 {
  /**
   * Sends body to searchService.followUser. Because of subscribeOn, the subscription runs on the
   * io scheduler, so a caller on the main thread can subscribe here.
   */
  fun submitComment(body: RequestBody): Observable<Any?> {
    return ApiClient.getInstance()
      .searchService
      .followUser(body)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Uses the same chain as submitComment, except the body goes to searchService.unfollowUser.
   */
  fun deleteComment(body: RequestBody): Observable<Any?> {
    return ApiClient.getInstance()
      .searchService
      .unfollowUser(body)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
