/*
 * Wraps three newsService calls that share one shape. Each takes a caller-built RequestBody,
 * subscribes on the io scheduler, maps the result with IdentityMapping into a DownloadBody and
 * hands it to subscribers on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object DownloadApi {
  /**
   * Posts body to newsService.downloadMaterial.
   */
  fun fetchDownload(body: RequestBody): Observable<DownloadBody> {
    return ApiClient.getInstance()
      .newsService
      .downloadMaterial(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Differs from fetchDownload only in calling newsService.downloadDemo.
   */
  fun fetchDownloadAlt(body: RequestBody): Observable<DownloadBody> {
    return ApiClient.getInstance()
      .newsService
      .downloadDemo(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Makes one call to newsService.hasBuy. The chain has no retry operator, so a failure goes
   * straight to onError on the main thread.
   */
  fun fetchDownloadRetry(body: RequestBody): Observable<DownloadBody> {
    return ApiClient.getInstance()
      .newsService
      .hasBuy(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
