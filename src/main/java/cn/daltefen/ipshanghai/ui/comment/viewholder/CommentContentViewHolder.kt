/*
 * Binds one top-level comment row: author, author tag, time, IP place, like view, text, and a
 * nested reply list driven by CommentReplyAdapter. Taps on the body, text area or reply text ask
 * to reply to this comment, and taps on the avatar or name open the author's personal page. A long
 * press or the more icon opens a popup menu that differs for the current user's own comments. Both
 * the row and the reply adapter report through onReplyListener and onMenuActionListener, which the
 * owner sets. Every handler depends on the comment stored by bind.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemCommentContentBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.comment.adapter.CommentReplyAdapter
import cn.daltefen.ipshanghai.utils.ImageLoader
import com.sc.framework.component.popup.PopupMenuView

class CommentContentViewHolder(private val binding: ItemCommentContentBinding) :
  RecyclerView.ViewHolder(binding.root) {

  //回复当前评论的回调
  var onReplyListener: ((comment: CommentBody?, replyComment: CommentBody?) -> Unit)? = null

  //对当前评论执行菜单操作的回调
  var onMenuActionListener: ((comment: CommentBody, isLikeMenu: Boolean) -> Unit)? = null
  /**
   * Null until bind runs, and the handlers check it before acting.
   */
  private var comment: CommentBody? = null
  private var replyAdapter: CommentReplyAdapter? = null

  init {
    binding.avatar.setOnClickListener(::onAvatarClick)
    binding.nameLayout.setOnClickListener(::onNameClick)
    binding.replyText.setOnClickListener(::onReplyAreaClick)
    binding.contentLayout.setOnClickListener(::onBodyClick)
    binding.bottomContainer.setOnClickListener(::onTextClick)
    binding.bottomContainer.setOnLongClickListener(::onContentLongClick)
    binding.moreIcon.setOnClickListener(::onMoreClick)
    binding.contentLayout.setOnLongClickListener(::onBodyLongClick)

    // The reply list gets its layout manager and animator before the adapter is attached below.
    setupReplyList()

    //回复的列表
    replyAdapter = CommentReplyAdapter()
    // Tapping a reply asks to reply to this comment, quoting that reply. A reply's menu action is
    // passed on with the reply itself as the target.
    replyAdapter?.also {
      //回复当前回复的回调
      it.itemClickListener = { replyComment ->
        onReplyListener?.invoke(comment, replyComment)
      }
      //对当前回复执行菜单操作的回调
      it.replyClickListener = { replyComment, isStep ->
        onMenuActionListener?.invoke(replyComment, isStep)
      }
      // The count is stored on the comment so a later bind of the same comment hands it back to
      // setReplies.
      it.countListener = { count ->
        comment?.expandCount = count
      }
    }

    binding.replyList.adapter = replyAdapter
  }

  /**
   * Returning true consumes the long press, so the click listener on the same view does not also
   * fire.
   */
  private fun onContentLongClick(view: View): Boolean {
    showPopupMenu()
    return true
  }

  private fun onMoreClick(view: View) {
    showPopupMenu()
  }

  private fun onBodyLongClick(view: View): Boolean {
    showPopupMenu()
    return true
  }

  private fun setupReplyList() {
    binding.replyList.apply {
      isFocusableInTouchMode = false
      isNestedScrollingEnabled = false
      layoutManager = LinearLayoutManager(itemView.context)
      itemAnimator.apply {
        // Only DefaultItemAnimator exposes these settings; zero durations make reply inserts and
        // removals show at once.
        if (this is DefaultItemAnimator) {
          // 处理状态变化动画
          supportsChangeAnimations = false
          addDuration = 0L
          moveDuration = 0L
          changeDuration = 0L
          removeDuration = 0L
        }
      }
    }
  }

  @SuppressLint("RestrictedApi")
  private fun showPopupMenu() {
    if (comment == null) {
      return
    }
    //使用当前评论的userInfo的userId,判断是否为当前用户的评论，以弹出不同的菜单
    val userId = comment?.userInfo?.userId ?: 0
    var popupMenuView: PopupMenuView? = null
    if (AppSettingsDataStore.isCurrentUser(userId)) {
      popupMenuView =
        PopupMenuView(itemView.context, R.menu.menu_comment_self, MenuBuilder(itemView.context)).apply {
          this.setOnPopupItemClickListener { view, i ->
            this@CommentContentViewHolder.onOwnMenuItemClick(this, view, i)
          }
        }
    } else {
      popupMenuView =
        PopupMenuView(itemView.context, R.menu.menu_comment_other, MenuBuilder(itemView.context)).apply {
          this.setOnPopupItemClickListener { view, i ->
            this@CommentContentViewHolder.onOtherMenuItemClick(this, view, i)
          }
        }
    }
    // The popup is anchored to the comment text.
    popupMenuView.show(binding.contentText)
  }


  /**
   * tapPosition is the index of the tapped entry, so these branches rely on the entry order in
   * menu_comment_self: 0 is the menu action with isLikeMenu false, 1 is reply, and 2 is copy.
   */
  private fun onOwnMenuItemClick(popupMenuView: PopupMenuView, view: View, tapPosition: Int) {
    when (tapPosition) {
      0 -> {
        comment?.also {
          onMenuActionListener?.invoke(it, false)
        }
      }

      1 -> {
        //回复评论
        comment?.also {
          onReplyListener?.invoke(it, null)
        }
      }

      2 -> {
        //复制评论
        ClipboardUtils.copy(comment!!.content)
        ToastUtils.show(R.string.copy_success)
      }

      else -> {}
    }
    // The popup closes after any tap, including positions no branch handles.
    popupMenuView.dismiss()
  }

  /**
   * The branches follow the entry order in menu_comment_other: 0 is reply, 1 is copy, and 2 opens
   * feedback with this comment's id.
   */
  private fun onOtherMenuItemClick(popupMenuView: PopupMenuView, view: View, tapPosition: Int) {
    when (tapPosition) {
      0 -> {
        //回复评论
        comment?.also {
          onReplyListener?.invoke(it, null)
        }
      }

      1 -> {
        //复制评论
        ClipboardUtils.copy(comment!!.content)
        ToastUtils.show(R.string.copy_success)
      }

      2 -> {
        AppRouter.instance.openFeedback(2, comment!!.commentId)
      }

      else -> {}
    }
    popupMenuView.dismiss()
  }

  private fun onAvatarClick(view: View) {
    comment?.userInfo?.also {
      // A null userId opens the page for 0.
      AppRouter.instance.openPersonal(it.userId ?: 0)
    }
  }

  private fun onNameClick(view: View) {
    comment?.userInfo?.also {
      AppRouter.instance.openPersonal(it.userId ?: 0)
    }
  }

  /**
   * The reply-text, body and bottom-area taps all go through triggerReply.
   */
  private fun onReplyAreaClick(view: View) {
    triggerReply()
  }

  private fun onBodyClick(view: View) {
    triggerReply()
  }

  private fun onTextClick(view: View) {
    triggerReply()
  }

  /**
   * 响应同级回复添加
   */
  @SuppressLint("NotifyDataSetChanged")
  fun addReply(reply: CommentBody?) {
    // Nothing happens before bind or for a null reply. The list is made visible because bind hides
    // it for a comment that had no replies.
    if (comment != null && reply != null) {
      //childList为空时先初始化
      if (comment!!.childList == null) {
        comment!!.childList = ArrayList()
      }
      binding.replyList.visibility = View.VISIBLE
      comment!!.childList!!.add(reply)
      replyAdapter?.addComment(reply)
    }
  }

  /**
   * The model list changes only for a non-null reply, but the adapter is called either way.
   */
  fun removeReply(reply: CommentBody?) {
    reply?.let { comment?.childList?.remove(it) }
    replyAdapter?.also {
      it.removeComment(reply)
    }
  }

  fun bind(body: CommentBody) {
    comment = body
    // The not-null assertions in bind are satisfied because comment was assigned on the previous
    // line.
    val headUserInfo = comment!!.userInfo
    val url = headUserInfo?.headImg
    ImageLoader.load(url, binding.avatar)

    binding.nameText.text = headUserInfo?.nickName

    val userInfo = comment!!.userInfo
    val isAuthor = userInfo?.author ?: false
    binding.authorTag.isVisible = isAuthor

    binding.timeText.text = comment!!.createTime

    // IP属地
    binding.ipText.text = comment!!.ipPlace
    binding.likeView.setData(comment!!)

    if (!comment!!.childList.isNullOrEmpty()) {
      binding.replyList.visibility = View.VISIBLE
      // expandCount comes from countListener, so the reply adapter gets back the count it last
      // reported for this comment.
      replyAdapter?.setReplies(comment!!.childList, comment!!.expandCount)
    } else {
      // With no replies, the adapter is still reset so the previous comment's replies are
      // dropped, and the list is hidden.
      binding.replyList.visibility = View.GONE
      replyAdapter?.setReplies(comment!!.childList, comment!!.expandCount)
    }

    //文本内容
    binding.contentText.text = comment!!.content
  }

  // 手动触发回复操作的方法
  fun triggerReply() {
    // A null replyComment means the reply targets the comment itself, not one of its replies.
    if (comment != null) {
      onReplyListener?.invoke(comment, null)
    }
  }
}
