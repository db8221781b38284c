/*
 * Shows a sub-section header with a title only, and bind copies the CardBody title into it.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.holder

import android.view.View
import androidx.core.view.isInvisible
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.databinding.ItemHomeContextHolderChildHeaderBinding

class HomeContextRecommendHeaderViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemHomeContextHolderChildHeaderBinding, CardBody>(itemView) {
    init {
        // isInvisible hides "more" while keeping its layout space.
        getBinding()?.more?.isInvisible = true
    }

    override fun getBindingClass(): Class<ItemHomeContextHolderChildHeaderBinding> {
        return ItemHomeContextHolderChildHeaderBinding::class.java
    }

    override fun bind(body: CardBody?, position: Int) {
        super.bind(body, position)
        // A null body keeps the previous title.
        if (body == null) return
        getBinding()?.title?.text = body.title
    }
}
