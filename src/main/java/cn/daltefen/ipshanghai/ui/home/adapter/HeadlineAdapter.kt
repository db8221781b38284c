/*
 * Feeds cards to a banner through the library's BannerAdapter, which gets the list at
 * construction. f inflates one layout for each new holder, and h binds each card with its
 * position, leaving the size argument unused.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.bratetia.android.library.banner2.adapter.BannerAdapter
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HeadlineViewHolder

class HeadlineAdapter(dataSet: ArrayList<CardBody>) :
    BannerAdapter<CardBody, HeadlineViewHolder>(dataSet) {
    override fun f(
        parent: ViewGroup,
        viewType: Int
    ) = HeadlineViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.q1, parent, false)
    )

    override fun h(
        holder: HeadlineViewHolder,
        data: CardBody,
        position: Int,
        size: Int
    ) {
        holder.bindData(data, position)
    }
}
