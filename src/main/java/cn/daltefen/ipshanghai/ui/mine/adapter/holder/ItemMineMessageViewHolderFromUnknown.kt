/*
 * Binds a message that the list cannot route. It shows the same title, time, summary and unread
 * dot as the regular holder. A tap only shows a "not supported" toast, reports the position and
 * marks the item read.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter.holder

import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.databinding.ItemMineMessageViewHolderFromUnknownBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ItemMineMessageViewHolderFromUnknown(itemView: View) :
    ViewHolderViewBindingWrapper<ItemMineMessageViewHolderFromUnknownBinding, MessageBody>(itemView) {

    override fun getBindingClass(): Class<ItemMineMessageViewHolderFromUnknownBinding> =
        ItemMineMessageViewHolderFromUnknownBinding::class.java

    fun bindMessage(data: MessageBody, pos: Int, position: (Int) -> Unit) {
        super.bind(data, pos)
        val binding = getBinding() ?: return
        binding.txtMessageTitle.text = data.title
        binding.txtMessageTime.text = if (TimeFormatUtil.isToday(data.createTime)) {
            "今天 ${
                TimeFormatUtil.format(
                    data.createTime,
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                )
            }"
        } else TimeFormatUtil.formatTime(data.createTime)
        binding.txtMessage.text = data.summary

        binding.viewRead.visibility = if ("0" == data.redDot) View.INVISIBLE else View.VISIBLE
        // The listener is replaced on every bind so it captures the current data and pos. It also
        // sets redDot to "0" on the item, so a later rebind keeps the dot hidden.
        itemView.setOnClickListener {
            ToastUtils.show("暂不支持的消息跳转")
            position.invoke(pos)
            data.redDot = "0"
            binding.viewRead.visibility = View.INVISIBLE
        }
    }


}
