/*
 * Shows highlight cards in a RecyclerView backed by the public list given at construction. It
 * inflates one layout per row and binds each card with its position.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.HighlightViewHolder

class HighlightAdapter(
    val dataSet: ArrayList<CardBody>
) : RecyclerView.Adapter<HighlightViewHolder>() {
    override fun getItemCount() = dataSet.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightViewHolder {
        return HighlightViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.r1, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: HighlightViewHolder,
        position: Int
    ) {
        holder.bindData(dataSet[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(list: ArrayList<CardBody>?) {
        if (dataSet.isNotEmpty()) {
            dataSet.clear()
        }
        if (list != null) {
            dataSet.addAll(list)
        }
        notifyDataSetChanged()
    }
}
