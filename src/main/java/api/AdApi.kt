package api

import cn.daltefen.ipshanghai.data.AdInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * 广告api
 */
interface AdApi {

    /**
     * 获取广告数据
     */
    @GET
    fun fetchAd(@Url url: String): Observable<AdInfo>
}
