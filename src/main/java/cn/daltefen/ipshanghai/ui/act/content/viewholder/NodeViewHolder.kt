/*
 * Shows one material card under a node: a cover sized to its small image's ratio, the author's
 * avatar and nickname, the title, an optional watermark and a vote button. Listeners set in init
 * read the current item through getItem, so they follow whatever bind last supplied. A vote runs
 * only when the card is not yet voted and goes through PendingLoginHelper, then the controller. On
 * success it marks the body voted, refreshes the button and notifies VoteManager; on failure it
 * only shows a toast.
 */
package cn.daltefen.ipshanghai.ui.act.content.viewholder

import android.view.View
import callback.Consumer1
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemRelatedSuggestionChildBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.act.content.controller.ActDetailContController
import cn.daltefen.ipshanghai.ui.act.helper.VoteManager
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader

// 节点下的素材
class NodeViewHolder(itemView: View, val activityId:Long) :
    ViewHolderViewBindingWrapper<ItemRelatedSuggestionChildBinding, CardBody>(itemView){

    override fun getBindingClass(): Class<ItemRelatedSuggestionChildBinding> {
        return ItemRelatedSuggestionChildBinding::class.java
    }

    override fun bind(item: CardBody?, position: Int) {
        super.bind(item, position)
        // A null item returns after super.bind and leaves the views showing the previous card.
        val body = item ?: return
        getBinding()?.apply {
            val images = body.images
            // A missing small image gives 0 by 0, which is passed to setDimensionRatio as is.
            val width = images?.m_small?.width ?: 0
            val height = images?.m_small?.height ?: 0
            ViewUtils.setDimensionRatio(cover, width, height)
            ImageLoader.load(body.userInfo?.headImg, avatar)
            ImageLoader.loadWithOptions(images?.m_small?.src, cover, R.drawable.image_placeholder, R.drawable.image_error)
            title.text = body.title
            name.text = body.userInfo?.nickName

            watermark.visibility = if (body.watermark == null) View.GONE else View.VISIBLE
            body.watermark?.let {
                watermark.watermarkBody = it
            }

            vote.visibility = if (body.openVote) View.VISIBLE else View.GONE
            // Selected means the card can still be voted on; it turns false once voted.
            vote.isSelected = !body.hasVote
            vote.text = itemView.context.getString(if (body.hasVote) R.string.voted else R.string.vote)
        }
    }
    // 这个类里统一解决，这个点评的点赞，和跳转事件
    private val controller by lazy { ActDetailContController() }
    init {
        getBinding()?.apply {
            // Listeners are attached once per holder, not per bind.
            vote.setOnClickListener {onVoteClick(it)}
            avatar.setOnClickListener {onAvatarClick(it) }
            name.setOnClickListener { onNicknameClick(it) }
        }
        itemView.setOnClickListener { onItemClick(it) }
    }
    private fun onVoteClick(v: View) {
        getItem()?.let {
            if (!it.hasVote) {
                // The vote request is passed as a block to runWhenLoggedIn instead of being sent
                // directly.
                PendingLoginHelper.instance.runWhenLoggedIn{
                    runVote(it)
                }
            }
        }
    }
    private fun runVote(body:CardBody){
        requestVote(body)
    }
    private fun onAvatarClick(v: View) {
        getItem()?.userInfo?.let {
            // A missing userId opens the personal page with 0.
            AppRouter.openPersonal(it.userId ?: 0L)
        }
    }

    private fun onNicknameClick(v: View) {
        getItem()?.userInfo?.let {
            AppRouter.openPersonal(it.userId ?: 0L)
        }
    }

    private fun onItemClick(v: View) {
        // The current item is passed even when it is null.
        AppRouter.handleCard(getItem())
    }

    fun requestVote(body:CardBody){
        controller.requestCardContent(
            activityId,
            body.cardType,
            body.materialId,
            Consumer1 {
                ToastUtils.show(R.string.vote_success)
                // The shared body object is changed in place, so a later bind of the same object
                // shows it as voted.
                body.hasVote = true
                getBinding()?.let {
                    // Repeats bind's button logic, because this callback updates the view without
                    // a rebind.
                    it.vote.isSelected = !body.hasVote
                    it.vote.text =
                        itemView.context.getString(if (body.hasVote) R.string.voted else R.string.vote)
                }

                // VoteManager gets the material id only after the button has been updated.
                VoteManager.vote(body.materialId)
            },
            Consumer1 {
                // On failure hasVote stays false, so the button remains available for another try.
                ToastUtils.show(R.string.vote_failed)
            }
        )
    }
}
