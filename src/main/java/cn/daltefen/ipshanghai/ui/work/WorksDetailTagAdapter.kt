/*
 * Shows each tag as underlined text built from a formatted string resource, and opens the tag's
 * label page when tapped. Each holder remembers the tag it last bound, and its click handler reads
 * that field, so a tap goes to whichever tag the recycled holder currently shows. tags is public
 * and can be replaced, but assigning it does not notify the RecyclerView by itself.
 */
package cn.daltefen.ipshanghai.ui.work

import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.TagItemBody
import cn.daltefen.ipshanghai.databinding.ItemWorksDetailTagBinding
import cn.daltefen.ipshanghai.ui.AppRouter

class WorksDetailTagAdapter(conList: List<TagItemBody>) :
    RecyclerView.Adapter<WorksDetailTagAdapter.WorksDetailTagViewHolder>() {

    var tags = conList

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: WorksDetailTagViewHolder, position: Int) {
        holder.bind(tags[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorksDetailTagViewHolder {
        val binding = ItemWorksDetailTagBinding.inflate(LayoutInflater.from(parent.context))
        return WorksDetailTagViewHolder(binding)
    }

    inner class WorksDetailTagViewHolder(itemBinding: ItemWorksDetailTagBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        val binding = itemBinding
        /**
         * Null until the first bind; a tap before then does nothing.
         */
        private var tag: TagItemBody? = null

        init {
            binding.tvTag.setOnClickListener { onTagClick(this, it) }
        }

        private fun onTagClick(holder: WorksDetailTagViewHolder, view: View) {
            holder.tag?.apply {
                AppRouter.instance.openLabel(tagId)
            }
        }

        fun bind(body: TagItemBody, position: Int) {
            tag = body
            val underlineSpan = UnderlineSpan()
            // tags[position] is the same element onBindViewHolder passed in as body.
            val text =
                binding.root.context.getString(R.string.G3, tags[position].tagName)
            //下划线
            val spannable = SpannableString(text)
            // The underline covers the whole formatted string, from 0 to its length, including the
            // tag name.
            spannable.setSpan(underlineSpan, 0, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.tvTag.text = spannable
        }
    }
}
