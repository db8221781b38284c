/*
 * Wraps videoService calls for groups, materials, messages and the unread count. Three delete
 * methods have no mapping step, so callers receive the ResponseBody wrapper around a nullable
 * DeleteWorksBody. Three others map through ObjectMapper, the three list calls map through
 * IdentityMapping into PageBody pages, and fetchUnreadCount maps through NullToZeroLongMapping.
 * Every chain subscribes on the io scheduler and emits on the Android main thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToZeroLongMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object WorksApi {
  /**
   * Has no map step, so the ResponseBody from videoService.confirmDelete reaches the caller as is,
   * with a nullable DeleteWorksBody inside.
   */
  fun deleteWorks(requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>> {
    return ApiClient.getInstance()
      .videoService
      .confirmDelete(requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends requestBody to videoService.deleteMyGroup and maps the result with ObjectMapper to Any?.
   */
  fun updateWorks(requestBody: RequestBody): Observable<Any?> {
    return ApiClient.getInstance()
      .videoService
      .deleteMyGroup(requestBody)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Calls videoService.deleteMyGroupNew and, like deleteWorks, keeps the unmapped ResponseBody
   * wrapper.
   */
  fun deleteWorksV2(requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>> {
    return ApiClient.getInstance()
      .videoService
      .deleteMyGroupNew(requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Calls videoService.deleteMyMaterial and maps the result through ObjectMapper.
   */
  fun submitWorks(requestBody: RequestBody): Observable<Any?> {
    return ApiClient.getInstance()
      .videoService
      .deleteMyMaterial(requestBody)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Calls videoService.deleteMyMaterialNew and returns the unmapped wrapper.
   */
  fun deleteWorksAlt(requestBody: RequestBody): Observable<ResponseBody<DeleteWorksBody?>> {
    return ApiClient.getInstance()
      .videoService
      .deleteMyMaterialNew(requestBody)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Calls videoService.editGroup and maps the result through ObjectMapper.
   */
  fun submitWorksAlt(requestBody: RequestBody): Observable<Any?> {
    return ApiClient.getInstance()
      .videoService
      .editGroup(requestBody)
      .subscribeOn(Schedulers.io())
      .map(ObjectMapper())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Emits a PageBody of MessageBody from videoService.myMsg.
   */
  fun fetchMessages(requestBody: RequestBody): Observable<PageBody<MessageBody>> {
    return ApiClient.getInstance()
      .videoService
      .myMsg(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Emits a PageBody of CardBody from videoService.myMaterial.
   */
  fun fetchCards(requestBody: RequestBody): Observable<PageBody<CardBody>> {
    return ApiClient.getInstance()
      .videoService
      .myMaterial(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Has the same result type as fetchCards, but the data comes from videoService.myGroup.
   */
  fun fetchCardsPage(requestBody: RequestBody): Observable<PageBody<CardBody>> {
    return ApiClient.getInstance()
      .videoService
      .myGroup(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Takes no arguments. The count from videoService.redDotCount passes through
   * NullToZeroLongMapping to give the declared non-null Long.
   */
  fun fetchUnreadCount(): Observable<Long> {
    return ApiClient.getInstance()
      .videoService
      .redDotCount()
      .subscribeOn(Schedulers.io())
      .map(NullToZeroLongMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
