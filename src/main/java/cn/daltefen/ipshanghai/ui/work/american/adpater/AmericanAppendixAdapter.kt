/*
 * Shows a list of attachments, with each row displaying the attachment's name. Tapping the row or
 * its download icon passes that row's AttachBody to `attachListener`. Each holder stores the body
 * it was last bound to, and the click handlers read that body at click time.
 */
package cn.daltefen.ipshanghai.ui.work.american.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.databinding.ItemAmericanAppendixBinding
import u1.AttachClickListener

class AmericanAppendixAdapter(private val itemList: ArrayList<AttachBody>) :
    RecyclerView.Adapter<AmericanAppendixAdapter.ViewHolder>() {

    var attachListener: AttachClickListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = ItemAmericanAppendixBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bind)
    }

    inner class ViewHolder(val binding: ItemAmericanAppendixBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind, so a click before then reports nothing.
         */
        var attachBody: AttachBody? = null

        /**
         * Set once per holder. Because the handlers read `attachBody` when clicked, a recycled
         * holder reports its current item.
         */
        init {
            binding.ivDownload.setOnClickListener {
                val body = attachBody
                if (body != null) {
                    attachListener?.onAttachClick(body)
                }
            }
            binding.root.setOnClickListener {
                // Routes row taps through the icon's handler, so both share one path.
                binding.ivDownload.callOnClick()
            }
        }

        fun bind(attachBody: AttachBody) {
            this.attachBody = attachBody

            binding.tvDownloadName.text = attachBody.name
        }
    }

}
