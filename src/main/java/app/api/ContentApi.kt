package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.bratetia.http.mapping.NullToEmptyStringMapping
import cn.bratetia.http.mapping.ObjectMapper
import cn.daltefen.ipshanghai.data.AdInfo
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.LoadConfigBody
import cn.daltefen.ipshanghai.data.OssToken
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.SimpleXmlApiClient
import cn.daltefen.ipshanghai.network.response.ResponseHomeBody
import cn.daltefen.ipshanghai.network.response.ResponseNewsInformationBody
import cn.daltefen.ipshanghai.network.response.ResponseUserBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 新闻内容、用户基础、广告与配置接口。
 */
object ContentApi {

    /**
     * This is the only chain here where the mapping step runs before Schedulers.d(), and the only
     * one using NullToEmptyStringMapping. Swapping the two steps changes which step the mapping
     * runs after.
     */
    fun fetchText(requestBody: RequestBody): b0_2<String> {
        return ApiClient.getInstance().getContentService().fetchText(requestBody)
            .z3(NullToEmptyStringMapping()).I5(Schedulers.d()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchUserInfo(requestBody: RequestBody): b0_2<ResponseUserBody> {
        return ApiClient.getInstance().getContentService().fetchUserInfo(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * This call goes through SimpleXmlApiClient with a url instead of a RequestBody. It has no
     * mapping step, so the AdInfo reaches the caller in the form the ad service emits it.
     */
    fun fetchAdInfo(url: String): b0_2<AdInfo> {
        return SimpleXmlApiClient.getInstance().getAdService().fetchAdInfo(url)
            .I5(Schedulers.d()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * The service call takes no arguments; fetchLoadConfig and checkStatus work the same way.
     */
    fun fetchOssToken(): b0_2<OssToken> {
        return ApiClient.getInstance().getContentService().fetchOssToken()
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchHome(requestBody: RequestBody): b0_2<ResponseHomeBody> {
        return ApiClient.getInstance().getContentService().fetchHome(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchLoadConfig(): b0_2<LoadConfigBody> {
        return ApiClient.getInstance().getContentService().fetchLoadConfig()
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * ObjectMapper replaces IdentityMapping here, and the result type is Any, so callers receive
     * an untyped value.
     */
    fun checkStatus(): b0_2<Any> {
        return ApiClient.getInstance().getContentService().checkStatus()
            .I5(Schedulers.d()).z3(ObjectMapper()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * fetchCardPage and fetchCardList go to different service methods but share the result type
     * PageBody<CardBody>.
     */
    fun fetchCardPage(requestBody: RequestBody): b0_2<PageBody<CardBody>> {
        return ApiClient.getInstance().getContentService().fetchCardPage(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchCardList(requestBody: RequestBody): b0_2<PageBody<CardBody>> {
        return ApiClient.getInstance().getContentService().fetchCardList(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchNewsInformation(requestBody: RequestBody): b0_2<ResponseNewsInformationBody> {
        return ApiClient.getInstance().getContentService().fetchNewsInformation(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }
}
