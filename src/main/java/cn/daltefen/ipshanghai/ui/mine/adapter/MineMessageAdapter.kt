/*
 * Lists messages as rows of a view type and a MessageBody, seeded from the constructor list and
 * then replaced by setMessages or extended by appendMessages. Message rows use type 10000, and a
 * footer row of type 10002 holding an empty MessageBody can close the list when hasNext is false.
 * Binding passes each message holder a callback that takes a row position and sets that row's
 * redDot to "0" in the stored data, without notifying the adapter.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.ui.holder.NormalFooterHolder
import cn.daltefen.ipshanghai.ui.holder.UnknownViewHolder
import cn.daltefen.ipshanghai.ui.mine.adapter.holder.ItemMineMessageViewHolder
import cn.daltefen.ipshanghai.ui.mine.adapter.holder.ItemMineMessageViewHolderFromUnknown

class MineMessageAdapter(list: ArrayList<MessageBody>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val messages: ArrayList<Pair<Int, MessageBody>> = arrayListOf()
    /**
     * Seeds rows while the adapter is still being constructed, so no change is notified and no
     * footer is added here.
     */
    init {
        addMessages(list)
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return messages[position].first
    }

    private fun addMessages(messages: ArrayList<MessageBody>) {
        messages.forEach {
            this@MineMessageAdapter.messages.add(Pair(10000, it))
        }
    }

    /**
     * Offset and count are taken before anything is added. The footer test looks at the whole row
     * list rather than the incoming batch: with 5 rows, a null batch and hasNext false, a footer
     * goes in at 5 and one row is reported inserted.
     */
    fun appendMessages(messages: ArrayList<MessageBody>?, hasNext: Boolean?) {
        var offset = this@MineMessageAdapter.messages.size
        var count = messages?.size ?: 0

        if (messages != null){
            addMessages(messages)
        }

        if (this@MineMessageAdapter.messages.size > 0 && hasNext == false) {
            this@MineMessageAdapter.messages.add(Pair(10002,MessageBody()))
            count++
        }
        notifyItemRangeInserted(offset,count)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMessages(messages: ArrayList<MessageBody>?, hasNext: Boolean?) {
        if (this@MineMessageAdapter.messages.isNotEmpty()) {
            this@MineMessageAdapter.messages.clear()
        }

        if (messages != null){
            addMessages(messages)
        }

        if (messages != null && messages.size > 0 && hasNext == false) {
            this@MineMessageAdapter.messages.add(Pair(10002,MessageBody()))
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every row, footer included; only the two message holder types use it.
        val messageBody = messages[position].second
        when (holder) {
            is ItemMineMessageViewHolder -> {
                holder.bindMessage(messageBody,position) {
                    // Positions outside the current rows are ignored, so a stale position never
                    // indexes past the list.
                    if (it in 0..<itemCount){
                        messages[it].second.redDot = "0"
                    }
                }
            }
            is ItemMineMessageViewHolderFromUnknown -> {
                holder.bindMessage(messageBody,position) {
                    if (it in 0..<itemCount){
                        messages[it].second.redDot = "0"
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when(viewType){
            10002 -> {
                NormalFooterHolder.create(parent.context,parent)
            }
            10000 -> {
                val ids = layoutInflater.inflate(R.layout.J1,parent,false)
                ItemMineMessageViewHolder(ids)
            }
            -1000 -> {
                val ids = layoutInflater.inflate(R.layout.K1,parent,false)
                ItemMineMessageViewHolderFromUnknown(ids)
            }
            else -> {
                UnknownViewHolder.create(parent.context, parent)
            }

        }
    }
}
