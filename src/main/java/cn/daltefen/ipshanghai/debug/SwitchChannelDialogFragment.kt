/*
 * A debug dialog that lists distribution channels and lets a tester switch between them. It opens
 * from the bottom of the screen at half the screen height. Each row compares its channel code with
 * the channel that was stored when the adapter was built. Tapping a different channel saves it
 * through ChannelStore. It then passes the unchanged flavor and the new channel code to
 * SwitchFlavorDialogFragment.switchFlavor.
 */
package cn.daltefen.ipshanghai.debug

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.utils.ScreenUtils
import cn.bratetia.android.utils.SizeUtils
import cn.daltefen.android.base.fragment.BaseDialogFragment
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DebugDialogLayoutFragmentSwitchChannelBinding
import cn.daltefen.ipshanghai.store.ChannelStore
import cn.daltefen.ipshanghai.utils.ToastUtils

class SwitchChannelDialogFragment : BaseDialogFragment() {

    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException, so only onViewCreated and later use it.
     */
    private lateinit var binding: DebugDialogLayoutFragmentSwitchChannelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.IPSHanghaiNormalDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DebugDialogLayoutFragmentSwitchChannelBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The window size is set here because the dialog's window exists by onStart. For example, a
     * 1080x2000 screen gives a 1080x1000 panel pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val attributes = it.attributes
            // 设置为底部弹出
            attributes.gravity = Gravity.BOTTOM
            // 屏幕高度的二分之一
            attributes.height = ScreenUtils.getScreenHeight() / 2
            // 屏幕宽度
            attributes.width = ScreenUtils.getScreenWidth()
            // The attributes object is assigned back so the window applies the changed gravity and
            // size.
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelView.setOnClickListener {
            onCloseClicked(it)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireActivity(), RecyclerView.VERTICAL, false
        )
        // The 15dp left inset for the divider is converted to pixels, because CustomDecoration
        // receives a pixel value here.
        val leftDec = SizeUtils.dp2px(15f)
        binding.recyclerView.addItemDecoration(
            CustomDecoration(
                context, 1, R.drawable.publish_select_act_line, leftDec, true
            )
        )
        binding.recyclerView.adapter = Adapter(requireActivity())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }


    class Adapter(val mActivity: Activity) : RecyclerView.Adapter<Holder>() {

        /**
         * Read once when the adapter is created. Both the "[当前]" label and the same-channel check
         * in onItemClicked compare against this value.
         */
        val currentChannel = ChannelStore.getChannel()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context).inflate(
                android.R.layout.simple_list_item_1, parent, false
            )
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return getChannels().size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val pair = getChannels()[position]
            // A row is marked selected when its code equals the stored channel. For example, a
            // stored "XM01" shows "小米应用商店 [当前]".
            val selected = currentChannel == pair.first
            holder.textView.text = when (selected) {
                true -> "${pair.second} [当前]"
                else -> pair.second
            }
            // The listener captures the position from this bind. onItemClicked uses that position
            // to look the channel up again.
            holder.textView.setOnClickListener {
                onItemClicked(position, it)
            }
        }

        private fun onItemClicked(position: Int, view: View) {
            // If the tapped channel is the current one, a toast is shown and nothing is stored or
            // switched.
            if (currentChannel == getChannels()[position].first) {
                ToastUtils.showToast("当前渠道与切换的渠道【${getChannels()[position].second}】一致，无需切换")
                return
            }
            // The new channel is stored before switchFlavor runs. The current flavor is read back
            // from ChannelStore and passed along unchanged.
            ChannelStore.setChannel(getChannels()[position].first)
            SwitchFlavorDialogFragment.switchFlavor(
                ChannelStore.getFlavor(), getChannels()[position].first, mActivity
            )
        }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Centers the text and makes it black in the platform's simple_list_item_1 row.
         */
        val textView: TextView = itemView.findViewById<TextView>(android.R.id.text1).apply {
            this.gravity = Gravity.CENTER
            this.setTextColor(ResourcesCompat.getColor(itemView.resources, R.color.black, null))
        }
    }

    companion object {

        fun newInstance(): SwitchChannelDialogFragment {
            return SwitchChannelDialogFragment()
        }

        /**
         * Built on first access and then shared by every adapter. Each pair is a channel code and
         * its display label, listed in display order.
         */
        private val channels by lazy {
            ArrayList<Pair<String, String>>().apply {
                add(Pair("ipshanghai", "官网"))
                add(Pair("OP01", "OPPO"))
                add(Pair("VO01", "VIVO"))
                add(Pair("XM01", "小米应用商店"))
                add(Pair("HW01", "华为应用"))
                add(Pair("3601", "360手机助手"))
                add(Pair("TX01", "应用宝"))
                add(Pair("BD01", "百度手机助手"))
                add(Pair("MZ01", "魅族"))
                add(Pair("LX01", "联想乐商店"))
                add(Pair("CZ01", "锤子商店"))
                add(Pair("SX01", "三星"))
                add(Pair("UC01", "豌豆荚"))
            }
        }

        /**
         * Returns the shared list itself, not a copy. There are 13 entries, so getItemCount
         * returns 13.
         */
        fun getChannels(): ArrayList<Pair<String, String>> {
            return channels
        }
    }
}
