/*
 * Binds one message of the "mine" list into a row, and turns a tap into an action chosen by the
 * message's objType and optType. bindMessage fills in the title, time, summary, unread dot and an
 * operation label, and stores the position callback. The companion's click handler reads the bound
 * item back through getData. Depending on the type pair, it forwards through AppRouter, opens a
 * web page once the user is logged in, or opens an edit sheet. When that sheet is confirmed,
 * GroupSheetCallback writes the edits into the item and posts them with reportMessage.
 */
package cn.daltefen.ipshanghai.ui.mine.adapter.holder

import android.util.ArrayMap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.util.TimeFormatUtil
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.bratetia.gson.GsonUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.MessageBody
import cn.daltefen.ipshanghai.databinding.ItemMineMessageViewHolderBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupSheetDialogFragment
import request.RequestParams
import app.api.WorksApi
import java.text.SimpleDateFormat
import java.util.Locale

class ItemMineMessageViewHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemMineMessageViewHolderBinding, MessageBody>(itemView) {
    /**
     * The listener is set once per holder and reads the currently bound item at click time, so
     * rebinding needs no new listener.
     */
    init {
        itemView.setOnClickListener {
            handleClick(this, itemView, it)
        }
    }

    /**
     * Set by bindMessage; each tap passes the adapter position to it so the owner can update its
     * own copy of the item.
     */
    private var clickPosition: ((Int) -> Unit)? = null

    /**
     * Kept so that dismissDialog in the companion can close the dialog opened by
     * checkLinkAvailable.
     */
    private var dialog: MessageDialogFragment? = null

    override fun getBindingClass(): Class<ItemMineMessageViewHolderBinding> =
        ItemMineMessageViewHolderBinding::class.java

    fun bindMessage(data: MessageBody, pos: Int, position: (Int) -> Unit) {
        super.bind(data, pos)
        clickPosition = position
        val binding = getBinding() ?: return
        binding.txtMessageTitle.text = data.title
        // A message created today shows "今天" plus hour and minute, e.g. a 14:05 message gives "今天
        // 14:05"; older messages use TimeFormatUtil.formatTime.
        binding.txtMessageTime.text = if (TimeFormatUtil.isToday(data.createTime)) {
            "今天 ${
                TimeFormatUtil.format(
                    data.createTime,
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                )
            }"
        } else TimeFormatUtil.formatTime(data.createTime)
        binding.txtMessage.text = data.summary

        // Only the exact string "0" hides the dot; any other value, null included, shows it.
        binding.viewRead.visibility = if ("0" == data.redDot) View.INVISIBLE else View.VISIBLE
        // These label pairs match the click handler: objType 1 goes with optType 1 or 2, and
        // objType 2 with optType 3 or 4. Any other pair gets an empty label, and a tap on it only
        // hides the dot and reports the position.
        binding.txtOperation.text = when (data.objType) {
            1 -> when (data.optType) {
                1 -> "查看作品"
                2 -> "修改作品"
                else -> ""
            }

            2 -> when (data.optType) {
                3 -> "查看合辑"
                4 -> "修改合辑"
                else -> ""
            }

            else -> ""
        }
    }

    /**
     * Title and description are written into the item captured when the sheet was opened, so
     * reopening the sheet shows the edited values. The group id comes from the item captured when
     * the sheet was opened.
     */
    class GroupSheetCallback(
        private val holder: ItemMineMessageViewHolder,
        private val data: MessageBody
    ) : NewGroupSheetDialogFragment.OnConfirmListener {
        override fun onConfirm(content: String, desc: String) {
            data.materialTitle = content
            data.materialAbstractInfo = desc
            holder.reportMessage(content, data.objId, desc)
        }
    }

    companion object {
        private fun showToast(url: String) {
            AppRouter.openWebPage(url = url)
        }

        private fun handleClick(
            holder: ItemMineMessageViewHolder,
            itemView: View,
            it: View?
        ) {
            // Only the view is changed here; the item itself is left to the owner, which is told
            // through clickPosition.
            holder.getBinding()?.viewRead?.visibility = View.INVISIBLE
            holder.clickPosition?.invoke(holder.absoluteAdapterPosition)
            holder.getData()?.let {
                when (it.objType) {
                    1 -> when (it.optType) {
                        1 -> {
                            val linkType = it.linkType
                            val params = ArrayMap<String, Any>()
                            params["contId"] = it.objId
                            AppRouter.dispatchForward(linkType, params = params)
                        }

                        2 -> {
                            // For a link type that is not accepted, a message dialog has already
                            // been shown, so the tap ends here.
                            if (!holder.checkLinkAvailable(it)) return
                            val data = HashMap<String, Any>()
                            data["materialId"] = it.objId
                            // The payload is the JSON of a one-entry map, e.g. objId 42 gives
                            // {"materialId":42}.
                            val params = GsonUtils.toJson(data)
                            if (params.isNullOrEmpty()) return@let
                            // Opening the page is deferred until the user is logged in.
                            PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
                                showToast(params)
                            }
                        }
                    }

                    2 -> when (it.optType) {
                        3 -> {
                            val linkType = it.linkType
                            val params = ArrayMap<String, Any>()
                            params["contId"] = it.objId
                            AppRouter.dispatchForward(linkType, params = params)
                        }

                        4 -> {
                            // The sheet is prefilled with the item's current title and abstract.
                            // The cast requires the row's context to be an AppCompatActivity.
                            NewGroupSheetDialogFragment.newInstance(
                                "编辑合辑",
                                it.materialTitle,
                                it.materialAbstractInfo
                            ).setListener(
                                GroupSheetCallback(
                                    holder,
                                    it
                                )
                            ).show((itemView.context as AppCompatActivity).supportFragmentManager)
                        }
                    }
                }
            }
        }

        private fun dismissDialog(holder: ItemMineMessageViewHolder, c: View) {
            holder.dialog?.dismiss()
        }

    }

    private fun reportMessage(
        title: String,
        groupId: Long,
        desc: String
    ) {
        // The request is fired and its result is not observed, so nothing is reported back on
        // success or failure.
        val params = RequestParams.Builder()
            .param("title", title).param("abstractInfo", desc).param("groupId", groupId).build()
        WorksApi.submitWorksAlt(params)
            .subscribe()
    }

    /**
     * 检查跳转链接是否可用
     */
    private fun checkLinkAvailable(com: MessageBody): Boolean {
        val link = com.linkType
        // Link types 1 and 7 pass without a dialog; every other type shows a message and returns
        // false.
        if (link == 1 || link == 7) return true

        // For example, link type 9 picks R.string.h, and any type other than 1, 7, 8, 9, 10 or 11
        // falls through to R.string.o1.
        val content = when (link) {
            8, 11 -> {
                itemView.context.resources.getString(R.string.j)
            }

            9, 10 -> {
                itemView.context.resources.getString(R.string.h)
            }

            else -> {
                itemView.context.resources.getString(R.string.o1)
            }
        }

        dialog = MessageDialogFragment(itemView.context).apply {
            setTitleTextRes(R.string.p1)
            setSingleButton()
            setMessage(content)
        }.addAction(
            itemView.context.resources.getString(R.string.L0)
        ) {
            // The single button closes whatever dialog the holder's field holds at that moment.
            dismissDialog(this@ItemMineMessageViewHolder, it)
        }.showDialog((itemView.context as AppCompatActivity).supportFragmentManager)
        return false
    }
}
