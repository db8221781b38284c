/*
 * Lists material groups in a paged bottom sheet and hands the tapped group to an
 * OnGroupSelectListener. GroupPageCallback fills the adapter and sets nextPage, which the
 * load-more listener requests next. Add and edit open NewGroupSheetDialogFragment with
 * NewGroupCallback or EditGroupCallback, which call addGroup or editGroup. Each of these posts to
 * MaterialApi and reloads page 1 on success. PublishCell.hasState() selects the type sent with
 * every request: 2 when true, else 1.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.MaterialApi
import app.display.ScreenUtils
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.PublishSelectGroupDialogBinding
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.ModelStore
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectGroupAdapter
import cn.daltefen.ipshanghai.ui.publish.cell.PublishCell
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.CustomDecoration

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar

import request.RequestParams

class SelectGroupSheetDialogFragment : BottomSheetDialogFragment<PublishSelectGroupDialogBinding>() {

    /**
     * Cleared in onDismiss, so a closed sheet no longer reports selections.
     */
    private var listener: OnGroupSelectListener? = null

    /**
     * Internal so GroupPageCallback can set data and load-more; it is null until setupList runs.
     */
    internal var adapter: SelectGroupAdapter? = null
    /**
     * The page that load-more requests next; GroupPageCallback sets it from nextPageNum,
     * defaulting to 1.
     */
    internal var nextPage = 1

    override fun getLayoutResId(): Int = R.layout.V3

    override fun getGenericClass(): Class<PublishSelectGroupDialogBinding> = PublishSelectGroupDialogBinding::class.java

    fun setListener(listener: OnGroupSelectListener): SelectGroupSheetDialogFragment {
        this.listener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits synchronously, tagged with the class's simple name.
        showNow(manager, SelectGroupSheetDialogFragment::class.java.simpleName)
    }

    /**
     * Order matters here. setupViews creates the adapter that the first page fills and that
     * setupListeners attaches item clicks to. Wiring listeners first would find adapter null and
     * silently skip them.
     */
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.N).init()
        setupViews()
        loadFirstPage()
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.e)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    private fun setupViews() {
        setupList()
        setupTexts()
    }

    private fun setupList() {
        // Without arguments, or with the key absent, the preselected id is 0.
        val selectedGroupId = arguments?.getInt("selectGroupId") ?: 0
        adapter = SelectGroupAdapter(selectedGroupId)
        binding?.let {
            it.recyclerView.addItemDecoration(CustomDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.F1, ScreenUtils.dpToPx(15f, requireContext()), true))
            adapter?.bindToRecyclerView(it.recyclerView)
            // The adapter shows this whenever its data is empty, such as a first page with no
            // groups.
            val emptyView = LayoutInflater.from(context).inflate(R.layout.N3, null)
            adapter?.setEmptyView(emptyView)
            // Load-more stays off until a response reports hasNext; after that, the listener
            // requests nextPage.
            adapter?.setEnableLoadMore(false)
            adapter?.setOnLoadMoreListener({ loadPage(nextPage) }, it.recyclerView)
        }
    }

    private fun setupTexts() {
        binding?.let {
            // hasState() is checked first, so it wins over selectVideo; if neither holds, the
            // layout's own texts stay.
            if (PublishCell.hasState()) {
                it.title.text = "所属图片合辑"
                it.addGroup.text = "新建图片合辑"
            } else if ((PublishCell.getState()?.selectVideo == true)) {
                it.title.text = "所属视频合辑"
                it.addGroup.text = "新建视频合辑"
            }
        }
    }

    private fun loadFirstPage() {
        loadPage(1)
    }

    private fun loadPage(pageNum: Int) {
        val channelType = if (PublishCell.hasState()) 2 else 1
        // Each page holds 10 items, and page numbers start at 1, as nextPage does.
        val params = RequestParams.Builder()
            .put("pageSize", 10)
            .put("pageNum", pageNum)
            .put("type", channelType)
            .build()
        MaterialApi.fetchGroups(params).subscribe(GroupPageCallback(pageNum, this))
    }

    private fun setupListeners() {
        binding?.let {
            it.cancel.setOnClickListener(this::onCancelClick)
            // Passes the binding so the add dialog uses the button's current text, set by
            // setupTexts, as its title.
            it.addGroup.setOnClickListener { view -> onAddGroupClick(it, view) }
        }
        adapter?.setOnItemClickListener(this::onGroupClick)
        adapter?.setOnItemChildClickListener(this::onGroupChildClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onAddGroupClick(binding: PublishSelectGroupDialogBinding, view: View) {
        val dialog = NewGroupSheetDialogFragment.newInstance(binding.addGroup.text.toString())
            .setListener(NewGroupCallback(this))
        dialog.show(childFragmentManager)
    }

    private fun onGroupClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is treated as a GroupBody, including the empty entry GroupPageCallback may
        // prepend to page 1.
        val body = adapter.getItem(position) as GroupBody
        // The listener is notified before dismiss, because onDismiss clears it.
        listener?.onGroupSelected(body)
        dismiss()
    }

    private fun onGroupChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val body = adapter.getItem(position) as GroupBody
        // Non-editable groups show their editMsg and a phone-copy action instead of the edit
        // dialog.
        if (!body.allowEdit) {
            showEditMessage(body)
        } else {
            val newTitle = if (PublishCell.hasState()) "编辑图片合辑" else "编辑视频合辑"
            val dialog =
                NewGroupSheetDialogFragment.newInstance(newTitle, body.title, body.abstractInfo).setListener(EditGroupCallback(this, body))
            dialog.show(childFragmentManager)
        }
    }

    internal fun addGroup(name: String, info: String) {
        // Without the upload config from ModelStore, no channel id can be derived, so the request
        // stops with a toast.
        val uploadConfig = ModelStore.instance.get(UploadConfigBody::class.java)
        if (uploadConfig == null) {
            ToastUtils.show("获取配置失败")
            return
        }
        val channelType = channelType()
        val channelId = uploadConfig.getChannelIdBy(channelType)
        val params = RequestParams.Builder()
            .put("abstractInfo", info)
            .put("title", name)
            .put("type", channelType)
            .put("channelId", channelId!!)
            .build()
        MaterialApi.uploadMaterial(params).subscribe(object : ObserverSubscriber<String>() {

            override fun onFailure(throwable: HttpException) {
                ToastUtils.show(throwable.message ?: "添加失败请重试")
            }

            override fun onResult(t: String?) {
                // Reloads from page 1 so the new group appears; the callback's page 1 path
                // replaces the whole list.
                loadPage(1)
            }
        })
    }

    internal fun editGroup(name: String, groupId: Int, info: String) {
        val uploadConfig = ModelStore.instance.get(UploadConfigBody::class.java)
        if (uploadConfig == null) {
            ToastUtils.show("获取配置失败")
            return
        }
        val channelType = channelType()
        val channelId = uploadConfig.getChannelIdBy(channelType)
        val params = RequestParams.Builder()
            .put("title", name)
            .put("type", channelType)
            .put("channelId", channelId!!)
            .put("abstractInfo", info)
            .put("groupId", groupId)
            .build()
        // Editing sends the same fields as addGroup plus groupId, through uploadMaterialAlt.
        MaterialApi.uploadMaterialAlt(params).subscribe(object : ObserverSubscriber<String>() {

            override fun onFailure(throwable: HttpException) {
                ToastUtils.show(throwable.message ?: "编辑失败请重试")
            }

            override fun onResult(t: String?) {
                loadPage(1)
            }
        })
    }

    private fun channelType(): Int {
        return if (PublishCell.hasState()) 2 else 1
    }

    private fun showEditMessage(body: GroupBody?) {
        val dialog = MessageDialogFragment(requireContext())
        dialog.setTitleText("无法编辑提示")
        body?.editMsg?.let { dialog.setMessage(it) }
        dialog.addAction(getString(R.string.L0)) { dialog.dismiss() }
            .addCustomAction(getString(R.string.R)) { onEditMsgPhone(body) }
            .showDialog(childFragmentManager)
    }

    private fun onEditMsgPhone(body: GroupBody?) {
        // When the group has no editMsgPhone, nothing is copied and no toast appears.
        body?.editMsgPhone?.let {
            ClipboardUtils.setText(it)
            ToastHelper.showStringRes(R.string.S)
        }
    }

    /**
     * Called with the tapped group just before the sheet dismisses.
     */
    interface OnGroupSelectListener {
        fun onGroupSelected(group: GroupBody)
    }

    companion object {
        /**
         * Stores the preselected id under selectGroupId, which setupList reads to build the
         * adapter.
         */
        fun newInstance(selectedGroupId: Int): SelectGroupSheetDialogFragment {
            val fragment = SelectGroupSheetDialogFragment()
            val args = Bundle()
            args.putInt("selectGroupId", selectedGroupId)
            fragment.arguments = args
            return fragment
        }
    }
}
