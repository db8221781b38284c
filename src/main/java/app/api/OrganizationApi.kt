/*
 * Wraps two organizationService calls that each take a caller-built RequestBody. One emits a page
 * of OrganizationBody through IdentityMapping, and the other emits a String through
 * NullToEmptyStringMapping. Both subscribe on the io scheduler and emit on the Android main
 * thread.
 */
package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToEmptyStringMapping
import cn.daltefen.ipshanghai.data.OrganizationBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

object OrganizationApi {
  /**
   * Calls organizationService.followUserList.
   */
  fun fetchOrganizations(body: RequestBody): Observable<PageBody<OrganizationBody>> {
    return ApiClient.getInstance()
      .organizationService
      .followUserList(body)
      .subscribeOn(Schedulers.io())
      .map(IdentityMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }

  /**
   * Calls organizationService.msgPushApn and emits its mapped String.
   */
  fun fetchOrganizationName(body: RequestBody): Observable<String> {
    return ApiClient.getInstance()
      .organizationService
      .msgPushApn(body)
      .subscribeOn(Schedulers.io())
      .map(NullToEmptyStringMapping())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
