/*
 * Keeps every comment and reply in one flat in-memory list, where a reply points at its parent
 * through quoteId. insertComment and removeComment edit that list, and fetchPage cuts it into
 * pages that it hands to a callback. Removing an entry also removes all of its descendants, one
 * generation at a time. Each public method does nothing while comments is null, so comments must
 * be assigned first.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.data.CommentBody

class FakeNetController {

  /**
   * 评论区域的所有数据，模拟网络接口
   */
  var comments: ArrayList<CommentBody>? = null

  /**
   * 使用递归的方式删除对当前评论或者回复的子代评论或回复
   */
  private fun removeReplies(
    replies: ArrayList<CommentBody>,
    commentsToRemove: List<CommentBody>,
  ) {
    // Each call removes one generation and collects the next, stopping when a round finds no
    // children. For example, removing A with reply B and B's reply C takes two rounds: B, then C.
    if (commentsToRemove.isNotEmpty()) {
      replies.removeAll(commentsToRemove.toSet())
      val nextCommentList = buildList {
        for (reply in replies) {
          // A remaining entry belongs to the next round when its quoteId equals the commentId of
          // an entry that was just removed.
          val commentToRemove = commentsToRemove.find { it.commentId == reply.quoteId }
          if (commentToRemove != null) {
            add(reply)
          }
        }
      }
      removeReplies(replies, nextCommentList)
    }
  }

  /**
   * A negative position appends. A position at or past the current size is ignored rather than
   * appended: with size 3, position 3 adds nothing.
   */
  fun insertComment(body: CommentBody, position: Int = -1) {
    if (position < 0) {
      comments?.add(body)
    } else {
      if ((comments?.size ?: 0) > position) {
        comments?.add(position, body)
      }
    }
  }

  fun removeComment(body: CommentBody) {
    val commentId = body.commentId
    comments?.also {
      // Only the entry equal to body is removed here; its direct replies, matched by quoteId, go
      // to removeReplies.
      it.removeAt(it.indexOf(body))
      val replies = buildList {
        for (item in it) {
          if (item.quoteId == commentId) {
            add(item)
          }
        }
      }
      removeReplies(it, replies)
    }
  }

  fun fetchPage(
    startIndex: Int,
    pageSize: Int,
    onSuccess: (ArrayList<CommentBody>, Boolean) -> Unit,
  ) {
    if (comments != null) {
      if (comments!!.size < startIndex) {
        onSuccess(ArrayList(), false)
      } else {
        // With size 25, startIndex 20 and pageSize 10, tillPos is 25, five items are returned and
        // hasMore is false. When size equals startIndex, the result is an empty list with false.
        val hasMore = (comments!!.size > startIndex + pageSize)

        val list = ArrayList<CommentBody>()
        val tillPos = comments!!.size.coerceAtMost(startIndex + pageSize)
        for (i in startIndex until tillPos) {
          list.add(comments!![i])
        }
        Logger.i("requestData ,list:" + list.size)
        onSuccess.invoke(list, hasMore)
      }
    }
  }
}
