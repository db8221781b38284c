package api

import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.MaterialBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.data.UploadVodToken
import cn.daltefen.ipshanghai.data.VideoInfoBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

import java.util.ArrayList

/**
 * Upload flow calls. uploadSysConfig and joinActivityList send no request body. joinActivityList
 * and groupList return pages of ActivityBody and GroupBody. Both label calls return a nullable
 * ArrayList of strings. addGroup, editUploadGroup, priceInfo and uploadMaterial return only a
 * nullable String payload.
 */
interface UploadApi {

    /**
     * 获取上传配置项
     */
    @o_2("/app/upload/getUploadSysConfig")
    fun uploadSysConfig(): b0_2<ResponseBody<UploadConfigBody?>?>

    /**
     * 价格信息
     */
    @o_2("/app/upload/priceInfo")
    fun priceInfo(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 编辑修改素材小组
     */
    @o_2("/app/upload/editGroup")
    fun editUploadGroup(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 参加活动列表
     */
    @o_2("/app/joinActivity/joinActivityList")
    fun joinActivityList(): b0_2<ResponseBody<PageBody<ActivityBody>?>?>

    /**
     * 创建新小组
     */
    @o_2("/app/upload/addGroup")
    fun addGroup(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 我的小组列表
     */
    @o_2("/app/upload/groupList")
    fun groupList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<GroupBody>?>?>

    /**
     * 关联标签
     */
    @o_2("/app/label/associate")
    fun associateLabels(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ArrayList<String>?>?>

    /**
     * 上传素材
     */
    @o_2("app/upload/uploadMaterial")
    fun uploadMaterial(@a_2 requestBody: RequestBody): b0_2<ResponseBody<String?>?>

    /**
     * 初始化视频上传
     */
    @o_2("/app/oss/createUploadVideo")
    fun createUploadVideo(@a_2 requestBody: RequestBody): b0_2<ResponseBody<UploadVodToken?>?>

    /**
     * 推荐标签
     */
    @o_2("/app/label/recommend")
    fun recommendLabels(@a_2 requestBody: RequestBody): b0_2<ResponseBody<ArrayList<String>?>?>

    /**
     * 获取编辑的素材信息
     */
    @o_2("/app/upload/getUploadMaterial")
    fun getUploadMaterial(@a_2 requestBody: RequestBody): b0_2<ResponseBody<MaterialBody?>?>

    /**
     * 获取视频信息
     */
    @o_2("/app/oss/getVideoInfo")
    fun videoInfo(@a_2 requestBody: RequestBody): b0_2<ResponseBody<VideoInfoBody?>?>
}
