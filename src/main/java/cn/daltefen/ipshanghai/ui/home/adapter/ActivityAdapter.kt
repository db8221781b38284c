/*
 * Shows cards in a RecyclerView, inflating one layout per row and binding each card with its
 * position. replaceData changes the public list passed in at construction in place rather than
 * swapping in a new one.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.ActivityViewHolder

class ActivityAdapter(val dataSet: ArrayList<CardBody>) : RecyclerView.Adapter<ActivityViewHolder>() {
    override fun getItemCount() = dataSet.size

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(t1: ArrayList<CardBody>?) {
        dataSet.clear()
        if (!t1.isNullOrEmpty()) {
            dataSet.addAll(t1)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ActivityViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.Z0,
                parent, false
            )
        )

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bindData(dataSet[position], position)
    }
}
