/*
 * Binds a user's profile header into a list row: avatar, nickname, IP location line, an expandable
 * profile section, and either a follow control or an edit button. The edit button's listener is
 * attached once in init and opens the user-settings route. bindData refreshes every view for each
 * bound item. AppSettingsDataStore.isCurrentUser on the body's userId picks which of the two
 * controls shows.
 */
package cn.daltefen.ipshanghai.ui.personal.viewholder

import android.view.View
import androidx.core.view.isVisible
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.UserBody
import cn.daltefen.ipshanghai.databinding.ItemPersonalHeaderBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ImageLoader

/**
 * 个人主页头部
 */
class PersonalTitleViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemPersonalHeaderBinding, UserBody>(itemView) {

    init {
        // When getBinding returns null, no click listener is attached.
        getBinding()?.apply {
            tvEditUser.setOnClickListener {
                onEditClick(it)
            }
        }
    }

    private fun onEditClick(view: View) {
        AppRouter.openSettingUserBody()
    }

    override fun getBindingClass(): Class<ItemPersonalHeaderBinding> {
        return ItemPersonalHeaderBinding::class.java
    }

    override fun bindData(body: UserBody?, position: Int) {
        super.bindData(body, position)
        // On null no view is touched, so the row keeps whatever the previous item set.
        if (body == null) return
        getBinding()?.apply {
            val avatar = body.headImg
            ImageLoader.load(avatar, sivAvatar)
            tvName.text = body.nickName
            tvIp.text = tvIp.context.getString(R.string.personal_ip_place, body.ipPlace)

            // Null or empty profile text hides the section, for example "" gives GONE; content is
            // still assigned below.
            expandLayout.visibility =
                if (body.profile.isNullOrEmpty()) View.GONE else View.VISIBLE
            expandLayout.content = body.profile

            followView.userBody = body
            // 当前登录用户显示编辑按钮，其他用户显示关注按钮
            followView.isVisible = !AppSettingsDataStore.isCurrentUser(body.userId ?: 0)
            // Mirrors the follow control, so exactly one of the two is visible.
            tvEditUser.isVisible = !followView.isVisible
        }
    }

}
