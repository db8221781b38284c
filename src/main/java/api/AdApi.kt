package api

import cn.daltefen.ipshanghai.data.AdInfo

import io.reactivex.b0_2

import k7.f_2
import k7.y_2

/**
 * 广告api
 */
interface AdApi {

    /**
     * 获取广告数据
     */
    @f_2
    fun fetchAd(@y_2 url: String): b0_2<AdInfo>
}
