/*
 * Feeds a RecyclerView with a mixed list of work cards and one end-of-list footer marker, picking
 * each row's view type from the element's class. Card rows show a cover, title, watermark,
 * material-count line and audit state. Callers either replace the whole list or append a page with
 * replaceCards or addCards. In both cases hasMore decides whether the footer Pair is put at the
 * tail. Clicks on a card's more button and on the whole row are forwarded to the two listener
 * fields at the bottom.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.ImageBody
import cn.daltefen.ipshanghai.databinding.ItemMyWorksContChildBinding
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.work.utils.ViewUtils
import cn.daltefen.ipshanghai.utils.ImageLoader
import listener.StyleIdSource

/**
 * 我的-作品：内容列表适配器
 */
class MyWorksContAdapter(
    list: ArrayList<CardBody>,
    hasMore: Boolean,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for CardBody rows; it must differ from the footer's 10002 and the fallback -1000.
     */
    val cardViewType = 1

    /**
     * Kept in display order; updateFooter puts the footer Pair after the cards it was called with.
     */
    val items = ArrayList<Any>() // 混合了CardBody、自定义footer类型

    /**
     * Created once and reused, so items.remove can find the same equal Pair on later refreshes.
     */
    var footerItem: Pair<Int, String>? = null

    init {
        // No notify here, because no observer is attached while the constructor runs.
        replaceCards(list, hasMore, false)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // A Pair row reports its first value as the type, so the footer gives 10002; any other
        // element gives -1000 and gets an UnknownViewHolder.
        return when (val obj = items[position]) {
            is CardBody -> cardViewType
            is Pair<*, *> -> obj.first as Int
            else -> -1000
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == cardViewType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.L1, parent, false)
            MyWorksContViewHolder(view)
        } else if (viewType == 10002) {
            NormalFooterHolder.create(parent.context, parent).apply {
                // Replaces the footer's layout params so that, in a staggered grid, it spans every
                // column instead of sitting in one.
                itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    isFullSpan = true
                }
            }
        } else {
            UnknownViewHolder.create(parent.context, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only card rows take data; footer and unknown holders are left as created.
        if (holder is MyWorksContViewHolder) {
            holder.bindData(items[position] as CardBody, position)
        }
    }

    inner class MyWorksContViewHolder(itemView: View) :
        ViewHolderViewBindingWrapper<ItemMyWorksContChildBinding, CardBody>(itemView) {

        init {
            // The more button and the whole row are wired once per holder, not per bind, and read
            // the bound data only when clicked.
            binding?.ivMore?.setOnClickListener {
                dispatchCardClick(this, this@MyWorksContAdapter, it)
            }

            itemView.setOnClickListener {
                dispatchItemClick(this@MyWorksContAdapter, this, it)
            }
        }

        override fun getBindingClass(): Class<ItemMyWorksContChildBinding> {
            return ItemMyWorksContChildBinding::class.java
        }

        private fun dispatchCardClick(
            holder: MyWorksContViewHolder,
            adapter: MyWorksContAdapter,
            view: View,
        ) {
            // A holder whose bind got null data ignores clicks on the more button.
            if (holder.getData() != null) {
                adapter.cardClickListener?.onCardClick(view, holder.getData()!!)
            }
        }

        private fun dispatchItemClick(
            adapter: MyWorksContAdapter,
            holder: MyWorksContViewHolder,
            view: View,
        ) {
            // Sends the holder's current position rather than a card, which can be
            // RecyclerView.NO_POSITION while a removal is pending.
            adapter.itemClickListener?.onItemClick(view, holder.absoluteAdapterPosition)
        }

        override fun bindData(data: CardBody?, position: Int) {
            super.bindData(data, position)

            // With null data the views keep whatever a previous bind left in them.
            data ?: return

            binding?.apply {
                val smallImage = data.images?.m_small
                with(ivCover) {
                    // 宽度为0时隐藏封面，缺少尺寸时按1:1显示
                    if (smallImage != null && smallImage.width == 0) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // For example, a 300×400 small image sets a 300:400 ratio, and a missing
                        // image falls back to 1:1.
                        ViewUtils.setDimensionRatio(
                            this, smallImage?.width ?: 1, smallImage?.height ?: 1
                        )
                    }
                }

                // Posting defers the load until after this bind returns, once the visibility and
                // ratio above have been applied to the view.
                ivCover.post { loadCover(smallImage, this) }

                tvTitle.text = data.title

                watermarkView.isVisible = data.watermark != null
                data.watermark?.let { watermarkView.watermarkBody = it }

                val context = itemView.context

                // Reset on every bind because holders are recycled; only audit state 3 shows it
                // again.
                tvAuditMore.isVisible = false

                tvDesc.isVisible = false
                // Example: materialType 2 with count 4 formats R.string.D0 with 4. A count of 0 or
                // an unlisted type leaves the line hidden.
                if (data.materialCount > 0) {
                    tvDesc.isVisible = true
                    when (data.materialType) {
                        1 -> tvDesc.text = context.getString(R.string.E0, data.materialCount)

                        2 -> tvDesc.text = context.getString(R.string.D0, data.materialCount)

                        3 -> tvDesc.text = context.getString(R.string.C0, data.materialCount)

                        5 -> tvDesc.text = context.getString(R.string.B0, data.materialCount)

                        else -> {
                            tvDesc.isVisible = false
                        }
                    }
                }

                // A status other than 1, 2 or 3 leaves tvAudit's text and color from the holder's
                // previous bind.
                when (data.auditStatus) {
                    1 -> {
                        tvAudit.text = context.getString(R.string.k)
                        tvAudit.setTextColor(ContextCompat.getColor(context, R.color.o))
                    }
                    2 -> {
                        tvAudit.text =
                            TimeFormatUtil.formatTime(data.publishTime)
                        tvAudit.setTextColor(ContextCompat.getColor(context, R.color.q))
                    }
                    3 -> {
                        tvAudit.text = context.getString(R.string.l)
                        tvAudit.setTextColor(ContextCompat.getColor(context, R.color.p))
                        val message = data.auditMessage
                        tvAuditMore.isVisible = !message.isNullOrEmpty()
                        if (!message.isNullOrEmpty()) {
                            tvAuditMore.text =
                                context.getString(R.string.m, data.auditMessage)
                        }
                    }
                }
            }
        }

        private fun loadCover(
            image: ImageBody?,
            binding: ItemMyWorksContChildBinding,
        ) {
            // A missing image becomes an empty source, so the loader is left with only the two
            // drawables passed below.
            val src = image?.src.orEmpty()
            ImageLoader.loadWithOptions(
                src,
                binding.ivCover,
                R.drawable.n1,
                R.drawable.m1
            )
        }
    }

    /**
     * Clears everything, including any footer, then rebuilds it from hasMore.
     */
    fun replaceCards(list: ArrayList<CardBody>, hasMore: Boolean, notifyChange: Boolean = true) {
        items.clear()
        items.addAll(list)
        updateFooter(hasMore)
        if (notifyChange) {
            notifyDataSetChanged()
        }
    }

    /**
     * Example: 10 cards plus 5 new with hasMore false gives start 10 and size 16, so 6 rows are
     * reported, the footer included.
     */
    fun addCards(list: ArrayList<CardBody>, hasMore: Boolean) {
        val start = items.size
        items.addAll(list)
        updateFooter(hasMore)
        notifyItemRangeInserted(start, items.size - start)
    }

    fun removeCard(data: CardBody) {
        // Matches by equals and removes only the first match, whose index is the one reported.
        val index = items.indexOf(data)
        if (index >= 0) {
            items.remove(data)
            notifyItemRemoved(index)
        }
    }

    fun updateFooter(hasMore: Boolean) {
        if (hasMore) return
        if (footerItem == null) {
            footerItem = Pair(10002, "")
        } else {
            // 如果重新刷新了，循环添加，则移除再添加。
            items.remove(footerItem!!)
        }
        // Reached only when hasMore is false, so the footer goes at the tail after the cards just
        // added.
        items.add(footerItem!!)
    }

    interface OnCardClickListener {
        fun onCardClick(view: View, data: CardBody)
    }

    /**
     * Left null, clicks on the more button do nothing.
     */
    var cardClickListener: OnCardClickListener? = null

    /**
     * Called with the clicked view and the row position; if it is null, row clicks are dropped.
     */
    var itemClickListener: StyleIdSource? = null

}
