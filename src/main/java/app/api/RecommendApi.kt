/*
 * Wraps communityService.recommendList as an Observable of ResponseRecommendBody.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.response.ResponseRecommendBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object RecommendApi {
  fun fetchRecommendations(body: RequestBody): Observable<ResponseRecommendBody> {
    // Here map comes before subscribeOn. The subscription still moves to the io scheduler wherever
    // subscribeOn sits, and observeOn still moves delivery to the main thread.
    return ApiClient.getInstance()
      .communityService
      .recommendList(body)
      .map(IdentityMapping())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
