/*
 * Shows a list of CardBody entries in NodeViewHolder rows that all share one activityId. The
 * adapter keeps the caller's list object itself, so changes the caller makes to that list appear
 * after a notify call.
 */
package cn.daltefen.ipshanghai.ui.act.content.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.ui.act.content.viewholder.NodeViewHolder

class NodeAdapter(itemList:ArrayList<CardBody>,val activityId:Long):RecyclerView.Adapter<NodeViewHolder>() {

    val items = itemList
    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: NodeViewHolder,
        position: Int
    ) {
        // The row position goes to the holder together with its card.
        holder.bind(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_node_viewholder, parent, false)
        return NodeViewHolder(v, activityId)
    }


}
