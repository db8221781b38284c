/*
 * Groups walletService calls for saving and editing groups, listing activities and groups, label
 * lookups, video upload tokens, video info and upload config. Some methods take a caller-built
 * RequestBody, while others assemble their own parameters with RequestParams.Builder from typed
 * arguments. Every chain subscribes on the io scheduler and emits on the Android main thread.
 * Three String-returning methods map through NullToEmptyStringMapping; fetchTokenString and all
 * typed bodies use IdentityMapping.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToEmptyStringMapping
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoInfoBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import params.RequestParams

object MaterialApi {
  /**
   * Sends requestBody to walletService.addGroup. The String result goes through
   * NullToEmptyStringMapping before it reaches the main thread.
   */
  fun uploadMaterial(requestBody: RequestBody): Observable<String> {
    return ApiClient.getInstance()
      .walletService
      .addGroup(requestBody)
      .subscribeOn(Schedulers.io())
      .map(NullToEmptyStringMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Same as uploadMaterial, but calls walletService.editUploadGroup.
   */
  fun uploadMaterialAlt(requestBody: RequestBody): Observable<String> {
    return ApiClient.getInstance()
      .walletService
      .editUploadGroup(requestBody)
      .subscribeOn(Schedulers.io())
      .map(NullToEmptyStringMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Takes no arguments and sends no body. The joinActivityList result is a PageBody of
   * ActivityBody.
   */
  fun fetchActivities(): Observable<PageBody<ActivityBody>> {
    return ApiClient.getInstance()
      .walletService
      .joinActivityList()
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Builds the request from two keys. The whole filterWords list is put once as a single value,
   * not entry by entry.
   */
  fun searchWords(beginWord: String, filterWords: List<String>): Observable<ArrayList<String>> {
    val params = RequestParams.Builder()
      .put("beginWord", beginWord)
      .put("filterWords", filterWords)
      .build()
    // Passes the built params to walletService.associateLabels and emits the resulting ArrayList
    // of strings.
    return ApiClient.getInstance()
      .walletService
      .associateLabels(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * The caller supplies the paging RequestBody, and walletService.groupList returns a PageBody of
   * GroupBody.
   */
  fun fetchGroups(requestBody: RequestBody): Observable<PageBody<GroupBody>> {
    return ApiClient.getInstance()
      .walletService
      .groupList(requestBody)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Builds params with no put calls before passing them to walletService.priceInfo. Unlike the
   * other String methods here, it maps with IdentityMapping instead of NullToEmptyStringMapping.
   */
  fun fetchTokenString(): Observable<String> {
    val params = RequestParams.Builder().build()
    return ApiClient.getInstance()
      .walletService
      .priceInfo(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Puts the whole imageUrls list under one key for walletService.recommendLabels.
   */
  fun fetchImageTokens(imageUrls: List<String>): Observable<ArrayList<String>> {
    val params = RequestParams.Builder()
      .put("imageUrls", imageUrls)
      .build()
    return ApiClient.getInstance()
      .walletService
      .recommendLabels(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends materialId as a Long under the materialId key, and walletService.getUploadMaterial
   * returns the MaterialBody.
   */
  fun fetchMaterial(materialId: Long): Observable<MaterialBody> {
    val params = RequestParams.Builder()
      .put("materialId", materialId)
      .build()
    return ApiClient.getInstance()
      .walletService
      .getUploadMaterial(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Both fileName and title are non-null Strings put under their own keys. They go to
   * walletService.createUploadVideo, which yields an UploadVodToken.
   */
  fun fetchUploadToken(fileName: String, title: String): Observable<UploadVodToken> {
    val params = RequestParams.Builder()
      .put("fileName", fileName)
      .put("title", title)
      .build()
    return ApiClient.getInstance()
      .walletService
      .createUploadVideo(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends videoId to walletService.videoInfo and emits a VideoInfoBody.
   */
  fun fetchVideoInfo(videoId: String): Observable<VideoInfoBody> {
    val params = RequestParams.Builder()
      .put("videoId", videoId)
      .build()
    return ApiClient.getInstance()
      .walletService
      .videoInfo(params)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Has no parameters and emits the UploadConfigBody from walletService.uploadSysConfig.
   */
  fun fetchUploadConfig(): Observable<UploadConfigBody> {
    return ApiClient.getInstance()
      .walletService
      .uploadSysConfig()
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Sends requestBody to walletService.uploadMaterial. As in uploadMaterial, the String passes
   * through NullToEmptyStringMapping.
   */
  fun fetchTokenByBody(requestBody: RequestBody): Observable<String> {
    return ApiClient.getInstance()
      .walletService
      .uploadMaterial(requestBody)
      .subscribeOn(Schedulers.io())
      .map(NullToEmptyStringMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
