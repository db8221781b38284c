/*
 * Checks and records comment likes in the local database, and blocks the calling thread while the
 * DAO work runs on the IO dispatcher.
 */
package cn.daltefen.ipshanghai.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

object CommentLikeHelper {

    /**
     * 查找评点点赞表中是否有点赞的评点
     */
    fun findCommentLike(commentId: Long, onSuccess: (Boolean) -> Unit) {
        // runBlocking waits for the IO query, so onSuccess runs on the caller's thread before
        // findCommentLike returns.
        runBlocking {
            val commentLikeBody = async(Dispatchers.IO) {
                DatabaseHolder.INSTANCE.getCommentLikeDao().queryByCommentId(commentId.toString())
            }.await()
            val isLiked = commentLikeBody != null   // 不为 null，则说明此评点点过赞
            onSuccess(isLiked)
        }
    }

    /**
     * 将点赞的评点插入到数据库
     */
    fun insertCommentLike(commentId: Long) {
        runBlocking(Dispatchers.IO) {
            DatabaseHolder.INSTANCE.getCommentLikeDao().insert(CommentLikeBody(commentId = commentId.toString()))
        }
    }
}
