package listener

import cn.daltefen.ipshanghai.data.AttachBody

/** Hears a click on an attachment (to download it). */
fun interface AttachClickListener {
    fun onAttachClick(attachBody: AttachBody)
}
