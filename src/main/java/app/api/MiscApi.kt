package app.api

import cn.bratetia.http.mapping.IdentityMapping
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.PersonalBody
import cn.daltefen.ipshanghai.network.ApiClient
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.response.ResponseActivityBody
import cn.daltefen.ipshanghai.network.response.ResponseCategoryBody
import cn.daltefen.ipshanghai.network.response.ResponseCommunityBody
import cn.daltefen.ipshanghai.network.response.ResponseDiscoverBody
import cn.daltefen.ipshanghai.network.response.ResponseFollowBody
import cn.daltefen.ipshanghai.network.response.ResponseLabelBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.b0_2
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 活动、分类、关注、发现和个人主页相关接口。
 */
object MiscApi {

    /**
     * Every method in this object has the same shape. A caller-built RequestBody goes to
     * getMiscService(), then come Schedulers.d(), IdentityMapping and the main-thread scheduler,
     * in that order.
     */
    fun fetchActivity(requestBody: RequestBody): b0_2<ResponseActivityBody> {
        return ApiClient.getInstance().getMiscService().fetchActivity(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchCategory(requestBody: RequestBody): b0_2<ResponseCategoryBody> {
        return ApiClient.getInstance().getMiscService().fetchCategory(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchCommunity(requestBody: RequestBody): b0_2<ResponseCommunityBody> {
        return ApiClient.getInstance().getMiscService().fetchCommunity(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchDiscover(requestBody: RequestBody): b0_2<ResponseDiscoverBody> {
        return ApiClient.getInstance().getMiscService().fetchDiscover(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchFollow(requestBody: RequestBody): b0_2<ResponseFollowBody> {
        return ApiClient.getInstance().getMiscService().fetchFollow(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * This returns the same PageBody<CardBody> type as ContentApi.fetchCardPage and fetchCardList,
     * so one paging consumer can take any of them. This one goes through getMiscService().
     */
    fun fetchPageCards(requestBody: RequestBody): b0_2<PageBody<CardBody>> {
        return ApiClient.getInstance().getMiscService().fetchPageCards(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    fun fetchLabel(requestBody: RequestBody): b0_2<ResponseLabelBody> {
        return ApiClient.getInstance().getMiscService().fetchLabel(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }

    /**
     * Returns PersonalBody from the data package. The other methods here return network.response
     * types.
     */
    fun fetchPersonal(requestBody: RequestBody): b0_2<PersonalBody> {
        return ApiClient.getInstance().getMiscService().fetchPersonal(requestBody)
            .I5(Schedulers.d()).z3(IdentityMapping()).a4(AndroidSchedulers.mainThread())
    }
}
