package api

import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * materialFavorite is deprecated. New callers use materialFavoriteNew, which takes and returns the
 * same types.
 */
interface FavoriteApi {

    /**
     * 收藏操作
     */
    @Deprecated("see[materialFavoriteV2]")
    @o_2("/app/favorite/materialFavorite")
    fun materialFavorite(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>

    /**
     * 收藏操作
     */
    @o_2("/app/favorite/materialFavoriteNew")
    fun materialFavoriteNew(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>


}
