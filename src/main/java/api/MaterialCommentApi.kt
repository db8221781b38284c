package api

import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.ResponseBody

import io.reactivex.b0_2

import k7.a_2
import k7.o_2

import okhttp3.RequestBody

/**
 * Comment calls. commentList returns comments with their replies in one page. deleteComment's
 * payload is typed Any?, so callers rely on the ResponseBody itself.
 */
interface MaterialCommentApi {

    /**
     * 提交评论
     */
    @o_2("/app/materialComment/submit")
    fun submit(@a_2 requestBody: RequestBody): b0_2<ResponseBody<CommentBody?>?>

    /**
     * 获取作品评论（含回复）
     */
    @o_2("/app/materialComment/materialCommentList")
    fun commentList(@a_2 requestBody: RequestBody): b0_2<ResponseBody<PageBody<CommentBody>?>?>

    /**
     * 删除评论
     */
    @o_2("/app/materialComment/del")
    fun deleteComment(@a_2 requestBody: RequestBody): b0_2<ResponseBody<Any?>?>
}
