package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.ActDetailContBody
import cn.daltefen.ipshanghai.data.ActivityDetailBody
import cn.daltefen.ipshanghai.data.GroupDetailBody
import cn.daltefen.ipshanghai.data.NodeListBody
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.network.ApiClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 活动详情与作品相关接口。
 */
object ActivityApi {

    /**
     * fetchActivityDetail, fetchGroupDetail and fetchWorksDetail each return their own detail
     * type. The caller supplies the whole body each service method expects, and nothing is added
     * here.
     */
    fun fetchActivityDetail(body: RequestBody): b0_2<ActivityDetailBody> {
        return ApiClient.getInstance().getActivityService().fetchActivityDetail(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchGroupDetail(body: RequestBody): b0_2<GroupDetailBody> {
        return ApiClient.getInstance().getActivityService().fetchGroupDetail(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchWorksDetail(body: RequestBody): b0_2<WorksDetailBody> {
        return ApiClient.getInstance().getActivityService().fetchWorksDetail(body)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchNodeList(requestBody: RequestBody): b0_2<NodeListBody> {
        return ApiClient.getInstance().getActivityService().fetchNodeList(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * This uses a different service method from fetchActivityDetail and yields ActDetailContBody,
     * not ActivityDetailBody.
     */
    fun fetchActDetailCont(requestBody: RequestBody): b0_2<ActDetailContBody> {
        return ApiClient.getInstance().getActivityService().fetchActDetailCont(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * This is the only call in this object with ObjectMapper and an Any result, as in
     * ContentApi.checkStatus, so a submission gives back no typed body.
     */
    fun submitWorks(requestBody: RequestBody): b0_2<Any> {
        return ApiClient.getInstance().getActivityService().submitWorks(requestBody)
            .I5(Schedulers.d()).z3(ObjectMapper()).a4(AndroidSchedulers.mainThread())
    }
}
