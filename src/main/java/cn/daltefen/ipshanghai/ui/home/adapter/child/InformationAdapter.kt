/*
 * Supplies a RecyclerView with rows built from a list of CardBody items. Each row inflates the
 * same layout into an InformationViewHolder, which receives its item and position. replaceData
 * swaps the whole list in place, tags every incoming card with the list's longest title, then
 * refreshes all rows at once.
 */
package cn.daltefen.ipshanghai.ui.home.adapter.child

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.home.adapter.child.holder.InformationViewHolder

/**
 * The adapter keeps the caller's list rather than a copy, so replaceData clears and refills that
 * same list object.
 */
class InformationAdapter(val dataSet: ArrayList<CardBody>) :
    RecyclerView.Adapter<InformationViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: InformationViewHolder, position: Int) {
        val item = dataSet[position]
        holder.bind(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InformationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.F1, parent, false)
        return InformationViewHolder(v)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(data: ArrayList<CardBody>) {
        if (dataSet.isNotEmpty()) {
            dataSet.clear()
        }
        if (data.isNotEmpty()) {
            // every item gets the longest title of the list
            val maxTitleCard = data.maxByOrNull { it.title.length }
            maxTitleCard?.let { maxTitle ->
                data.forEach { item ->
                    item.maxTitle = maxTitle.title
                }
            }
        }
        dataSet.addAll(data)
        // The entire content can differ after a replace, so every row is redrawn instead of
        // notifying a range.
        notifyDataSetChanged()
    }
}
