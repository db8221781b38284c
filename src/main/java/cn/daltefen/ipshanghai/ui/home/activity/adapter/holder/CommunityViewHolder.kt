/*
 * Shows one community card: title, summary, a cover sized to its own aspect ratio, the author,
 * watermark, praise and comment count. Click listeners are attached once in init, and every
 * handler reads the `body` field at click time. After the holder is recycled and bound again,
 * clicks therefore act on the card bound last. The share icon is reported out through
 * itemClickListener with the view and adapter position, while the avatar, name, comment area and
 * whole card open pages through AppRouter.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.util.ArrayMap
import android.view.View
import androidx.core.view.isVisible
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemCommunityCardViewHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import listener.StyleIdSource

class CommunityViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemCommunityCardViewHolderBinding, CardBody>(itemView) {

    /**
     * Set by the owner; while it is null, share clicks do nothing.
     */
    var itemClickListener: StyleIdSource? = null

    // The card bound last; the click handlers read it.
    private var body: CardBody? = null

    init {
        binding?.apply {
            shareIcon.setOnClickListener { notifyItemClick(this@CommunityViewHolder, it) }
            userHead.setOnClickListener { onUserHeadClick(this@CommunityViewHolder, it) }
            userNameText.setOnClickListener { onUserNameClick(this@CommunityViewHolder, it) }
            commentContainer.setOnClickListener { onCommentClick(this@CommunityViewHolder, it) }
        }
        itemView.setOnClickListener { onCardClick(this@CommunityViewHolder, it) }
    }

    private fun notifyItemClick(holder: CommunityViewHolder, view: View) {
        // absoluteAdapterPosition can be RecyclerView.NO_POSITION if the holder is not bound to an
        // adapter item at click time.
        holder.itemClickListener?.onItemClick(view, holder.absoluteAdapterPosition)
    }

    private fun onUserHeadClick(holder: CommunityViewHolder, view: View) {
        // A missing userInfo opens nothing; a missing userId falls back to 0.
        holder.body?.userInfo?.let { userInfo ->
            AppRouter.openPersonal(userInfo.userId ?: 0L)
        }
    }

    private fun onUserNameClick(holder: CommunityViewHolder, view: View) {
        holder.body?.userInfo?.let { userInfo ->
            AppRouter.openPersonal(userInfo.userId ?: 0L)
        }
    }

    private fun onCommentClick(holder: CommunityViewHolder, view: View) {
        // The isComment extra is the only difference from a plain card click.
        val extras = ArrayMap<String, Any>().apply {
            put("isComment", true)
        }
        AppRouter.openCard(holder.body, extras)
    }

    private fun onCardClick(holder: CommunityViewHolder, view: View) {
        AppRouter.openCard(holder.body)
    }

    override fun getBindingClass(): Class<ItemCommunityCardViewHolderBinding> {
        return ItemCommunityCardViewHolderBinding::class.java
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)
        // Stored before the null check, so binding null also clears the card that the click
        // handlers would use.
        this.body = body
        body ?: return
        binding?.apply {
            titleText.text = body.title
            descText.text = body.abstractInfo

            val cover = body.images?.m_big
            // Width and height default to 1, so a missing cover keeps a 1:1 box.
            ViewUtils.setDimensionRatio(newsCover, cover?.width ?: 1, cover?.height ?: 1)
            ImageLoader.loadWithOptions(
                cover?.src,
                newsCover,
                width = ImageLoader.run { cover?.width.intOrNegativeOne() },
                height = ImageLoader.run { cover?.height.intOrNegativeOne() }
            )

            val userBody = body.userInfo
            ImageLoader.load(userBody?.headImg.orEmpty(), userHead)
            userNameText.text = userBody?.nickName
            followView.userBody = userBody
            watermarkView.watermarkBody = body.watermark

            praiseView.setData(body)

            commentContainer.isVisible = body.hasComment
            commentNumberText.text = body.commentCount.toString()
            // Example: a count of 0 hides the number, while the comment area stays visible or
            // hidden as hasComment says.
            commentNumberText.isVisible = body.commentCount > 0

        }
    }
}
