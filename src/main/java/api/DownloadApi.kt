package api

import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * 作品下载相关
 */
interface DownloadApi {

    /**
     * 查询是否购买
     */
    @o_2("/app/download/hasBuy")
    fun hasBuy(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DownloadBody?>?>

    /**
     * 下载试看
     */
    @o_2("/app/download/downloadDemo")
    fun downloadDemo(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DownloadBody?>?>

    /**
     * 下载完整素材
     */
    @o_2("/app/download/downloadMaterial")
    fun downloadMaterial(@a_2 requestBody: RequestBody): b0_2<ResponseBody<DownloadBody?>?>
}
