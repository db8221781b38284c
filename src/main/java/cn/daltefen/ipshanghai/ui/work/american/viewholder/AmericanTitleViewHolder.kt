/*
 * Fills the header row of a work detail with the title, an optional author, the formatted time,
 * and the publisher's avatar, name and follow state. Tapping the name or the avatar opens that
 * user's personal page. Both handlers are set once in init but read the item through getData() at
 * tap time, so they act on whichever work the row shows when tapped.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import androidx.core.view.isGone
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.databinding.ItemAmericanHeaderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader
import android.view.View

class AmericanTitleViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemAmericanHeaderBinding, WorksDetailBody>(itemView) {

    init {
        getBinding()?.run {
            tvName.setOnClickListener {
                // If the item, its user info or its user id is missing, the tap does nothing;
                // otherwise the id is converted with toLong() before routing.
                getData()?.run {
                    userInfo?.run {
                        userId?.run {
                            AppRouter.instance.openPersonal(toLong())
                        }
                    }
                }
            }
            sivAvatar.setOnClickListener {
                getData()?.run {
                    userInfo?.run {
                        userId?.run {
                            AppRouter.instance.openPersonal(toLong())
                        }
                    }
                }
            }
        }
    }

    override fun getBindingClass(): Class<ItemAmericanHeaderBinding> {
        return ItemAmericanHeaderBinding::class.java
    }

    override fun bindData(body: WorksDetailBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) {
            return
        }
        getBinding()?.run {
            tvTitle.text = body.title
            tvAuthor.apply {
                text = body.materialAuthor
                // The author line is hidden when missing or empty and shown otherwise, so a
                // recycled row drops any earlier hide.
                isGone = body.materialAuthor.isNullOrEmpty()
            }
            tvTime.text = TimeFormatUtil.formatTime(body.materialTime)
            ImageLoader.load(body.userInfo?.headImg, sivAvatar)
            tvName.text = body.userInfo?.nickName
            followView.userBody = body.userInfo
        }
    }
}
