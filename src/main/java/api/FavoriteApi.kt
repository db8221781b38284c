/*
 * Posts favourite toggles for materials through two endpoints with the same request and Any?
 * response types.
 */
package api

import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * materialFavorite is marked deprecated, so Kotlin call sites get a compiler warning;
 * materialFavoriteNew has the same signature.
 */
interface FavoriteApi {

    /**
     * 收藏操作
     */
    @Deprecated("see[materialFavoriteV2]")
    @POST("/app/favorite/materialFavorite")
    fun materialFavorite(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>

    /**
     * 收藏操作
     */
    @POST("/app/favorite/materialFavoriteNew")
    fun materialFavoriteNew(@Body requestBody: RequestBody): Observable<ResponseBody<Any?>?>


}
