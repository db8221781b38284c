/*
 * Shows a card's cover image, title and author nickname. Tapping the container opens the card
 * through the router. The click handler looks up boundItem() at tap time and does nothing when
 * that returns null.
 */
package cn.daltefen.ipshanghai.ui.home.activity.adapter.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeNewsCollectionHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

/**
 * 新闻卡片
 */
class NewsCollectionViewHolder(itemView: View) : ViewHolderViewBindingWrapper<ItemHomeNewsCollectionHolderBinding, CardBody>(itemView) {

    override fun bindingClass(): Class<ItemHomeNewsCollectionHolderBinding> {
        return ItemHomeNewsCollectionHolderBinding::class.java
    }

    init {
        view()?.apply {
            container.setOnClickListener(::onItemClick)
        }
    }

    private fun onItemClick(view: View) {
        val data = boundItem() ?: return
        AppRouter.instance.openCard(data)
    }

    override fun bind(body: CardBody?, position: Int) {
        // The super call runs before the null check, so the base class sees every bind, including
        // a null body.
        super.bind(body, position)
        val data = body ?: return

        view()?.apply {
            // If images or m_small is missing, the chain yields null, and null is passed to the
            // loader.
            ImageLoader.loadWithOptions(data.images?.m_small?.src, mImgNewsCover)
            title.text = data.title

            val user = data.userInfo
            // Both branches set visibility because recycled holders keep the state left by the
            // previous item.
            if (user != null) {
                author.text = user.nickName
                author.visibility = View.VISIBLE
            } else {
                author.visibility = View.GONE
            }
        }

    }

}
