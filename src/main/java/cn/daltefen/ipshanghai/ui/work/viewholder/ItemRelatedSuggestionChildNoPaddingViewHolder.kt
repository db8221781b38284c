/*
 * Shows one card from a CardBody in a list cell, with its cover, title, author row, watermark,
 * recommend tag and summary, and can offer a delete button that cancels the card's favorite. The
 * click listeners are set once in init and read the current card through getData, so they act on
 * whatever card was bound last. bindContent fills the views and clears any delete callback.
 * bindDeletable calls it, then shows the delete button and stores the callback. Once a delete is
 * confirmed, the favorite is cancelled on the server, and only on success does the callback get
 * the card and position.
 */
package cn.daltefen.ipshanghai.ui.work.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import app.api.FavoriteApi
import callback.Consumer2
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemRelatedSuggestionChildNoPaddingBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.utils.ImageLoader
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.utils.TipsHelper
import com.bumptech.glide.Glide
import request.RequestParams

class ItemRelatedSuggestionChildNoPaddingViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemRelatedSuggestionChildNoPaddingBinding, CardBody>(itemView) {

    /**
     * Set only by bindDeletable and cleared on every bindContent, so a recycled holder never keeps
     * an earlier item's callback.
     */
    private var onDelete: Consumer2<CardBody?, Int>? = null

    companion object {
        fun create(parent: ViewGroup): ItemRelatedSuggestionChildNoPaddingViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.Y1, parent, false)
            return ItemRelatedSuggestionChildNoPaddingViewHolder(itemView)
        }
    }

    init {
        itemView.setOnClickListener {
            getData()?.let { body -> AppRouter.openCard(body) }
        }

        getBinding()?.run {
            ivAvatar.setOnClickListener {
                // An author with no userId opens the personal page for 0.
                getData()?.userInfo?.let { user -> AppRouter.openPersonal(user.userId ?: 0L) }
            }
            tvName.setOnClickListener {
                ivAvatar.callOnClick()
            }

            mImgDelete.setOnClickListener {
                val deleteBody = getData()
                val deletePosition = position
                // Taken at tap time, so a later rebind that clears onDelete does not stop this
                // pending request from reporting its result.
                val deleteCallback = onDelete
                val dialog = MessageDialogFragment(itemView.context)
                dialog.setMessage("删除后不可恢复哦")
                dialog.setTitleText("确定删除吗？")
                dialog.addCustomAction("取消") {
                    dialog.dismiss()
                }
                dialog.addAction("确定") {
                    // Cancels the favorite of this card
                    val params = RequestParams.Builder()
                        .put("materialId", deleteBody?.materialId ?: 0L)
                        .put("cardType", deleteBody?.cardType ?: 0)
                        .put("cancel", true)
                        .build()
                    FavoriteApi.materialFavorite(params)
                        .subscribe(object : ObserverSubscriber<Any>() {
                            override fun onError(throwable: HttpException) {
                                ToastUtils.showToast(throwable.message ?: "取消收藏失败")
                                // On failure the callback is not called, so the caller is never
                                // told to drop the item.
                                dialog.dismiss()
                            }

                            override fun onSuccess(t: Any?) {
                                // The card and position are those read when the button was tapped.
                                deleteCallback?.accept(deleteBody, deletePosition)
                                TipsHelper.show("取消收藏")
                                dialog.dismiss()
                            }

                        })
                }
                // The holder's context must be an AppCompatActivity, or this cast throws.
                dialog.showDialog((itemView.context as AppCompatActivity).supportFragmentManager)
            }
        }
    }

    override fun getBindingClass(): Class<ItemRelatedSuggestionChildNoPaddingBinding> {
        return ItemRelatedSuggestionChildNoPaddingBinding::class.java
    }

    fun bindContent(body: CardBody, position: Int, canDelete: Boolean = false) {
        super.bindData(body, position)
        onDelete = null
        getBinding()?.run {
            mImgDelete.visibility = View.GONE
            // Keep the cover's aspect ratio to the image size when it is known
            val params = ivCover.layoutParams
            val w = body.images?.m_small?.width ?: 0
            val h = body.images?.m_small?.height ?: 0
            if (params is ConstraintLayout.LayoutParams && w > 0 && h > 0) {
                // For example, a 300 by 400 image gives "h,300:400", so the cover's height follows
                // its width at that ratio. If either size is unknown or zero, the layout's own
                // ratio stays.
                params.dimensionRatio = "h,$w:$h"
                ivCover.layoutParams = params
            }

            val glide = Glide.with(itemView)
            glide.load(body.userInfo?.headImg)
                .into(ivAvatar)
            ImageLoader.loadWithOptions(body.images?.m_small?.src, ivCover, R.drawable.n1, R.drawable.m1)

            tvTitle.text = HtmlCompat.fromHtml(body.title.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            tvName.text =
                HtmlCompat.fromHtml(body.userInfo?.nickName.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)

            watermarkView.visibility = if (body.watermark != null) View.VISIBLE else View.GONE
            body.watermark?.let { watermarkView.watermarkBody = it }

            // With canDelete the author row is shown even when userInfo is null. Otherwise it is
            // shown only when the card has an author.
            if (canDelete) {
                if (llUserInfo.visibility != View.VISIBLE) llUserInfo.visibility =
                    View.VISIBLE
            } else {
                llUserInfo.visibility = if (body.userInfo == null) View.GONE else View.VISIBLE
            }
            body.userInfo?.let {
                ImageLoader.load(it.headImg, ivAvatar)
            }
            // INVISIBLE rather than GONE keeps the tag's space when the card is not recommended,
            // including when recommend is null.
            mImgTabCategoryRecommend.visibility = if (body.recommend == true) View.VISIBLE else View.INVISIBLE

            val abstractInfo = body.abstractInfo
            // A null, empty or whitespace-only summary hides the text.
            mTextDesc.visibility = if (abstractInfo.isNullOrBlank()) View.GONE else View.VISIBLE
            mTextDesc.text = HtmlCompat.fromHtml(abstractInfo.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * The callback must be stored after bindContent, because bindContent sets onDelete to null.
     */
    fun bindDeletable(
        body: CardBody,
        position: Int,
        consumer2: Consumer2<CardBody?, Int>,
        canDelete: Boolean = false,
    ) {
        bindContent(body, position, canDelete)
        // bindContent hides mImgDelete, so it is shown again here.
        this.getBinding()?.mImgDelete?.visibility = View.VISIBLE
        this.onDelete = consumer2
    }
}
