package api

import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseHasUserAuthBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * 上传素材授权相关的接口
 */
interface UploadAuthApi {

    /**
     * 授权签署信息
     */
    @o_2("/app/upload/signAuth")
    fun signAuth(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseSignAuthBody?>?>

    /**
     * 免费授权信息
     */
    @o_2("/app/upload/freeAuthInfo")
    fun freeAuthInfo(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 授权签署是否完成
     */
    @o_2("/app/upload/hasSignFinish")
    fun hasSignFinish(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Boolean>>

    /**
     * 用户授权状态
     */
    @o_2("/app/upload/hasUserAuth")
    fun hasUserAuth(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseHasUserAuthBody?>?>

    /**
     * 授权信息选项
     */
    @o_2("/app/upload/authOptionList")
    fun authOptionList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseAccreditOptionBody?>?>
}
