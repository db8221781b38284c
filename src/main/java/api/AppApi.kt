package api

import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Calls with general app scope. logout, ossToken and loading send no request body. myFavorite
 * declares a non-null ResponseBody, unlike the rest here, and pages the same CardBody type as
 * myDownload. Every other call wraps a nullable payload in a nullable ResponseBody, so callers
 * check both levels.
 */
interface AppApi {

    /**
     * 登出
     */
    @o_2("/app/user/logout")
    fun logout(): b0_2<ResponseBody<Any?>?>

    /**
     * 意见反馈
     */
    @o_2("/app/feedback/addFeedBack")
    fun addFeedback(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 消息通知页列表
     */
    @o_2("/app/informationList")
    fun informationList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseNewsInformationBody?>?>

    /**
     * oss token获取
     */
    @o_2("/app/oss/getOssToken")
    fun ossToken(): b0_2<ResponseBody<OssToken?>?>

    /**
     * 我下载的
     */
    @o_2("/app/personal/myDownload")
    fun myDownload(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CardBody>?>?>

    /**
     * 首页数据
     */
    @o_2("/app/index")
    fun index(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseHomeBody?>?>

    /**
     * 用户信息修改
     */
    @o_2("/app/user/userEdit")
    fun userEdit(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ResponseUserBody?>?>

    /**
     * 启动页
     */
    @o_2("/app/loading")
    fun loading(): b0_2<ResponseBody<LoadConfigBody?>?>

    /**
     * 我收藏的
     */
    @o_2("/app/personal/myFavorite")
    fun myFavorite(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CardBody>?>>
}
