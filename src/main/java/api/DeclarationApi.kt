package api

import cn.daltefen.ipshanghai.data.DeclarationBody
import cn.daltefen.ipshanghai.network.response.ResponseBody

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Declaration (申报) calls of an activity.
 */
interface DeclarationApi {
    /**
     * 申报记录: the records the user filed for one activity (activityId).
     */
    @POST("/app/declaration/recordList")
    fun recordList(@Body requestBody: RequestBody): Observable<ResponseBody<ArrayList<DeclarationBody>>?>
}
