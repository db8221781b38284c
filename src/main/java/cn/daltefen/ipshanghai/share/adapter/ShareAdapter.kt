/*
 * Feeds a list of image paths to ItemShareViewHolder, one card per entry, and hands every holder
 * the same share callback.
 */
package cn.daltefen.ipshanghai.share.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.share.ShareMoreCardDialogFragment

class ShareAdapter(
    private val dataSet: ArrayList<String>,
    private val callback: ShareMoreCardDialogFragment.ShareBodyListener,
) : RecyclerView.Adapter<ItemShareViewHolder>() {

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: ItemShareViewHolder, position: Int) {
        holder.bindData(dataSet[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemShareViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.Z1, parent, false)
        return ItemShareViewHolder(itemView, callback)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceData(data: ArrayList<String>) {
        // The constructor's list is emptied and refilled in place rather than replaced, so any
        // other holder of that list sees the new contents; the full refresh then rebinds every
        // visible card.
        dataSet.clear()
        dataSet.addAll(data)
        notifyDataSetChanged()
    }
}
