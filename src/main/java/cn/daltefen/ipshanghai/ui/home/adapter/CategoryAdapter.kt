/*
 * Shows channel entries in a RecyclerView and binds each entry with its position. Every view
 * holder it creates gets the width given at construction. replaceData empties the list and refills
 * it from the new one.
 */
package cn.daltefen.ipshanghai.ui.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ChannelBody
import cn.daltefen.ipshanghai.ui.home.adapter.holder.CategoryViewHolder

class CategoryAdapter(
    private val dataSet: ArrayList<ChannelBody>,
    private val width: Int
) :
    RecyclerView.Adapter<CategoryViewHolder>() {
    override fun getItemCount() = dataSet.size

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(t1: ArrayList<ChannelBody>?) {
        dataSet.clear()
        if (t1.isNullOrEmpty()) {
            notifyDataSetChanged()
        } else {
            dataSet.addAll(t1)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.Y0,
                parent, false
            ), width
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindData(dataSet[position], position)
    }
}
