/*
 * Binds one reply comment into a list row and routes the row's taps to callbacks or app
 * navigation. bindData stores the CommentBody that the handlers later read, and handlers that need
 * it return early while it is null. Taps on the row or the reply label go to clickListener, avatar
 * and name taps open the author's profile, and long presses or the more icon open a popup menu
 * whose entries depend on whether the author is the current user. Long content is cut to five
 * lines with an expand icon, and expanding writes isExpandText back onto the comment so later
 * binds of it skip the cut.
 */
package cn.daltefen.ipshanghai.ui.comment.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.display.ScreenUtils
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CommentBody
import cn.daltefen.ipshanghai.databinding.ItemCommentReplyContentBinding
import cn.daltefen.ipshanghai.ex.ellipsizeToMaxLines
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader
import com.sc.framework.component.popup.PopupMenuView

/**
 * 回复 ViewHolder
 */
class CommentReplyViewHolder(private val binding: ItemCommentReplyContentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bindData; null until the first bind.
     */
    private var comment: CommentBody? = null
    /**
     * Receives the bound comment on a row tap, a reply-label tap, and one entry of each popup
     * menu.
     */
    var clickListener: ((CommentBody) -> Unit)? = null
    /**
     * Fired only from position 0 of the menu shown for the current user's own comment.
     */
    var menuActionListener: ((CommentBody) -> Unit)? = null

    /**
     * Listeners are attached once per holder, so rebinding to another comment only swaps the
     * comment field they read.
     */
    init {
        binding.ivAvatar.setOnClickListener(this::onAvatarClick)
        binding.llReplyName.setOnClickListener(this::onNameClick)
        binding.flReplyContent.setOnLongClickListener(this::onCommentLongClick)
        binding.tvReplay.setOnClickListener(this::onReplyClick)
        binding.root.setOnClickListener(this::onRootClick)
        binding.ivMore.setOnClickListener(this::onMoreClick)
        binding.llBottomContainer.setOnLongClickListener(this::onContentLongClick)
        binding.ivExpand.setOnClickListener(this::onExpandClick)
    }

    private fun onReplyClick(view: View) {
        val item = comment ?: return
        clickListener?.invoke(item)
    }

    private fun onRootClick(view: View) {
        val item = comment ?: return
        clickListener?.invoke(item)
    }

    private fun onMoreClick(view: View) {
        showPopupMenu()
    }

    /**
     * MenuBuilder is a restricted appcompat API, hence the lint suppression.
     */
    @SuppressLint("RestrictedApi")
    private fun showPopupMenu() {
        val data = comment ?: return
        val userInfo = data.userInfo
        // A missing user info or user id is passed to the current-user check as 0L.
        val popupMenuView = if (AppSettingsDataStore.isCurrentUser(userInfo?.userId ?: 0L)) {
            PopupMenuView(
                itemView.context,
                R.menu.b,
                MenuBuilder(
                    itemView.context
                )
            ).apply {
                setOnPopupItemClickListener { view, position ->
                    onSelfMenuItemClick(this, view, position)
                }
            }
        } else {
            PopupMenuView(
                itemView.context,
                R.menu.a,
                MenuBuilder(itemView.context)
            ).apply {
                setOnPopupItemClickListener { view, position ->
                    onOtherMenuItemClick(this, view, position)
                }
            }
        }
        // The popup is anchored to the content text whatever view was pressed.
        popupMenuView.show(binding.tvReplayContent)
    }

    /**
     * Position 0 goes to menuActionListener, 1 to clickListener and 2 copies the content and shows
     * a toast; the popup is dismissed for any position, including ones outside 0 to 2.
     */
    private fun onSelfMenuItemClick(popupMenuView: PopupMenuView, view: View, position: Int) {
        when (position) {
            0 -> {
                comment?.let { item ->
                    menuActionListener?.invoke(item)
                }
            }

            1 -> {
                comment?.let { item ->
                    clickListener?.invoke(item)
                }
            }

            2 -> {
                ClipboardUtils.copy(comment!!.content)
                ToastUtils.show(R.string.T)
            }
        }
        popupMenuView.dismiss()
    }

    /**
     * Here position 0 goes to clickListener, 1 copies the content and 2 opens feedback with 2 and
     * the comment id; the popup is dismissed afterwards in every case.
     */
    private fun onOtherMenuItemClick(popupMenuView: PopupMenuView, view: View, position: Int) {
        when (position) {
            0 -> {
                comment?.let { item ->
                    clickListener?.invoke(item)
                }
            }

            1 -> {
                ClipboardUtils.copy(comment!!.content)
                ToastUtils.show(R.string.T)
            }

            2 -> {
                AppRouter.openFeedback(2, comment!!.commentId)
            }
        }
        popupMenuView.dismiss()
    }

    private fun onAvatarClick(view: View) {
        val data = comment ?: return
        // Without user info the tap is ignored; a null user id is passed on as 0L.
        val userInfo = data.userInfo ?: return
        AppRouter.openPersonal(userInfo.userId ?: 0L)
    }

    private fun onContentLongClick(view: View): Boolean {
        showPopupMenu()
        return true
    }

    /**
     * Lifts the line limit and resets the full text, and the flag set on the comment makes
     * bindData skip the five-line cut when this comment is bound again.
     */
    private fun onExpandClick(view: View) {
        binding.tvReplayContent.maxLines = Integer.MAX_VALUE
        binding.tvReplayContent.text = comment?.content
        comment?.isExpandText = true
        binding.ivExpand.isGone = true
    }

    private fun onNameClick(view: View) {
        val data = comment ?: return
        val userInfo = data.userInfo ?: return
        AppRouter.openPersonal(userInfo.userId ?: 0L)
    }

    private fun onCommentLongClick(view: View): Boolean {
        showPopupMenu()
        return true
    }

    fun bindData(data: CommentBody) {
        this.comment = data
        val userName = data.userInfo?.nickName
        val headImg = data.userInfo?.headImg
        ImageLoader.load(headImg, binding.ivAvatar)
        binding.tvName.text = userName
        // A null author flag counts as not the author.
        binding.tvAuthorTag.isVisible = data.userInfo?.author ?: false
        binding.ivReply.isVisible = data.quoteUserInfo != null
        binding.tvReplayName.isVisible = data.quoteUserInfo != null
        binding.tvReplayName.text = data.quoteUserInfo?.nickName ?: ""
        binding.tvReplyAuthorTag.isVisible = data.quoteUserInfo?.author ?: false
        binding.tvTime.text = data.createTime
        binding.tvIp.text = data.ipPlace
        binding.ivReplyLike.setData(data)
        // The name row gets a width cap only when a quoted user exists. For example, on a 1080px
        // screen at density 3 the padding is 80dp = 240px and the avatar 54dp = 162px, so the cap
        // is 1080 - 240 - 162 = 678px.
        if (data.quoteUserInfo != null) {
            val screenWidth = ScreenUtils.getScreenWidth(itemView.context)
            val padding = ScreenUtils.dpToPx(44F + 36F, itemView.context)
            val avatar =
                ScreenUtils.dpToPx(54F, itemView.context)
            val maxWidth = screenWidth - padding - avatar
            val lp = binding.llName.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.matchConstraintMaxWidth = maxWidth
                // Reassigning the params is what makes the view apply the changed max width.
                binding.llName.layoutParams = lp
            }
        }
        // The limit and full text are reset first because a recycled holder may still show the
        // cut-down text of an earlier comment.
        binding.tvReplayContent.maxLines = Integer.MAX_VALUE
        binding.tvReplayContent.text = data.content
        if (!data.isExpandText) {
            // Cuts the text to five lines; the callback's flag decides whether the expand icon is
            // shown.
            binding.tvReplayContent.ellipsizeToMaxLines(5, 5, "") {
                binding.ivExpand.isVisible = it
            }
        }
    }
}
