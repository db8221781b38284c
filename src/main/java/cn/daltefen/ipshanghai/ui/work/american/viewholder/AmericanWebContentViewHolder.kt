/*
 * Wraps a web container in a list row. The page-change listener is attached once when the holder
 * is built, bindContent loads a body into the container, and releaseWeb lets the owner free the
 * container.
 */
package cn.daltefen.ipshanghai.ui.work.american.viewholder

import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody
import cn.daltefen.ipshanghai.databinding.ItemAmericanWebContentBinding
import cn.daltefen.ipshanghai.ui.work.widget.web.WebPageListener

class AmericanWebContentViewHolder(
    private val binding: ItemAmericanWebContentBinding,
    onWebChangeListener: WebPageListener? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.webContainer.setOnWebChangeListener(onWebChangeListener)
    }

    fun bindContent(body: ContentExtraInfoBody) {
        binding.webContainer.loadContent(body)
    }

    fun releaseWeb() {
        binding.webContainer.release()
    }
}
