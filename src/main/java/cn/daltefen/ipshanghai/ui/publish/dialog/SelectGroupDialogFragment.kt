/*
 * Shows a full-screen dialog listing the user's image or video groups, fetched ten per page from
 * GroupServiceImpl, and hands the tapped group to a GroupSelectListener before closing. Whether
 * the image or video kind is used comes from PublishTypeConfig in AppServiceLocator and maps to
 * type 2 or 1 in every request. Creating or editing a group opens an InputDialogFragment, sends
 * the title with the type and channel id, and on success reloads page 1. Paging state lives in
 * nextPageNum and the adapter's load-more switch, both refreshed by each successful page response.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.net.request.RequestParams
import cn.bratetia.android.utils.DensityUtils
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.GroupBody
import cn.daltefen.ipshanghai.data.UploadConfigBody
import cn.daltefen.ipshanghai.databinding.PublishSelectGroupDialogBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.service.impl.GroupServiceImpl
import cn.daltefen.ipshanghai.ui.publish.AppServiceLocator
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectGroupAdapter
import cn.daltefen.ipshanghai.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import config.PublishTypeConfig
import observer.BaseObserver

/**
 * 选择合集dialog
 */
class SelectGroupDialogFragment : BaseDialogFragment() {
    private lateinit var binding: PublishSelectGroupDialogBinding

    /**
     * Nullable so every later use goes through a safe call; it is created in setupRecyclerView,
     * which onViewCreated runs before any page is requested.
     */
    private var adapter: SelectGroupAdapter? = null

    /**
     * Cleared in onDismiss, so a selection can reach the caller only while the dialog is showing.
     */
    private var listener: GroupSelectListener? = null

    /**
     * Page number the server reported as next; it falls back to 1 when a response leaves it out.
     */
    private var nextPageNum: Int = 1

    interface GroupSelectListener {
        fun onGroupSelected(bean: GroupBody)
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    fun setListener(listener: GroupSelectListener): SelectGroupDialogFragment {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.RoundDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PublishSelectGroupDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the whole screen; it runs in onStart because the window
        // is available only once the dialog exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.white).init()

        setupViews()
        loadFirstPage()

        bindClickListeners()
    }

    private fun setupViews() {
        setupRecyclerView()
        updateTitles()
    }

    private fun updateTitles() {
        val isImage = AppServiceLocator.getInstance().getConfig(PublishTypeConfig::class.java)!!.isImage()
        if (isImage) {
            binding.tvTitle.text = "所属图片合集"
            binding.btnAddGroup.text = "新建图片合集"
        } else {
            binding.tvTitle.text = "所属视频合集"
            binding.btnAddGroup.text = "新建视频合集"
        }
    }

    private fun setupRecyclerView() {
        // Id of the group already chosen, handed over by newInstance; it is 0 when no arguments
        // are set.
        val selectGroupId = arguments?.getInt("selectGroupId") ?: 0
        adapter = SelectGroupAdapter(selectGroupId)
        binding.recyclerView.addItemDecoration(
            CustomDecoration(
                context,
                RecyclerView.VERTICAL,
                R.drawable.publish_select_act_line,
                DensityUtils.dp2px(15f),
                true
            )
        )
        adapter?.bindToRecyclerView(binding.recyclerView)
        val emptyView = LayoutInflater.from(context).inflate(R.layout.publish_group_empty, null)
        adapter?.setEmptyView(emptyView)
        // Load-more stays off until the first response reports hasNext, so an empty list cannot
        // trigger a page request on its own.
        adapter?.setEnableLoadMore(false)
        // Scrolling to the end calls onLoadMore, which asks for the page stored in nextPageNum.
        adapter?.setOnLoadMoreListener({ onLoadMore() }, binding.recyclerView)
    }

    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener { onCancelClick(it) }
        binding.btnAddGroup.setOnClickListener { onAddGroupClick(it) }
        adapter?.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }
    }

    // region 点击事件
    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onAddGroupClick(v: View) {
        // The new-group button's text doubles as the input dialog's title; 28 and the empty string
        // are passed as they stand.
        InputDialogFragment.newInstance(binding.btnAddGroup.text.toString(),"输入合集标题",28,"")
            .setListener(object : InputDialogFragment.OnInputListener {
                override fun onInput(content: String) {
                    addGroup(content)
                }
            }).show(childFragmentManager)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int){
        // When page 1 is not empty, position 0 holds the blank GroupBody added in
        // requestGroupPage, so tapping it passes that default object to the listener.
        val bean =        adapter.getItem(position) as GroupBody

        listener?.onGroupSelected(bean)

        dismiss()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*,*>, view: View, position: Int){
        val bean =        adapter.getItem(position) as GroupBody
        // A child view click on a row starts editing that row's group, pre-filled with its current
        // title; type 2 selects the image wording.
        InputDialogFragment.newInstance(if (getChannelType() == 2) "编辑图片合集" else "编辑视频合集", "", 28,bean.title)
            .setListener(object : InputDialogFragment.OnInputListener {
                override fun onInput(content: String) {
                    editGroup(content,bean.groupId)
                }
            }).show(childFragmentManager)
    }

    private fun onLoadMore(){
        requestGroupPage(nextPageNum)
    }

    // endregion

    // region 请求和结果处理

    private fun loadFirstPage() {
        requestGroupPage(1)
    }

    private fun requestGroupPage(pageNum: Int) {
        // Maps the publish kind to the request type, 2 for image and 1 for video, the same rule as
        // getChannelType.
        val type = AppServiceLocator.getInstance().getConfig(PublishTypeConfig::class.java)!!.isImage().let {
            if (it) {
                2
            } else {
                1
            }
        }
        val build = RequestParams.Builder()
            .put("pageSize", 10).put("pageNum", pageNum).put("type", type).build()
        GroupServiceImpl
            .getGroupList(build)
            .subscribeWith(
                object : BaseObserver<PageBody<GroupBody>>() {
                    override fun onFailure(t: Throwable, isNetwork: Boolean) {
                        ToastUtils.show(t.message ?: "请求失败，请重试")
                        // The failure path runs only loadMoreComplete, so a failed later page ends
                        // the spinner while nextPageNum stays put and the same page can be asked
                        // for again.
                        if (pageNum != 1) {
                            adapter?.loadMoreComplete()
                        }
                    }

                    override fun onSuccess(data: PageBody<GroupBody>?) {
                        // Page 1 replaces the whole list, and load-more pages are appended to it.
                        if (pageNum == 1) {
                            // Holds the item count of the first page despite its name.
                            val groupId = data?.list?.size ?: 0
                            // A blank GroupBody goes in at index 0 only when the page has items,
                            // so an empty result still shows the empty view rather than a lone
                            // blank row.
                            if (groupId > 0) {
                                data?.list?.add(0,GroupBody())
                            }
                            adapter?.setNewData(data?.list)
                        } else {
                            data?.list?.let {
                                adapter?.addData(it)
                            }
                            adapter?.loadMoreComplete()
                        }
                        // Example: a response with nextPageNum 3 and hasNext true stores 3 and
                        // turns load-more on, so the next scroll to the end requests page 3.
                        nextPageNum = data?.nextPageNum ?: 1
                        // Any response whose hasNext is not true, including a null body, turns
                        // load-more off.
                        adapter?.setEnableLoadMore(data?.hasNext == true)
                    }
                }
            ).addToComposite()
    }

    private fun addGroup(title: String) {
        val uploadConfig = AppServiceLocator.getInstance().getConfig(UploadConfigBody::class.java)
        // Without the upload config there is no channel id to send, so the toast ends the request
        // before anything is built.
        if (uploadConfig == null) {
            ToastUtils.show("获取配置失败")
            return
        }
        // The channel id is looked up by the same type value, 2 or 1, that is sent as "type".
        val channelId = uploadConfig.getChannelIdBy(getChannelType())
        val build = RequestParams.Builder()
            .put("title", title)
            .put("type", getChannelType())
            .put("channelId",channelId!!)
            .build()
        GroupServiceImpl
            .addGroup(build)
            .subscribeWith(
                object : BaseObserver<String>() {
                    override fun onFailure(t: Throwable, isNetwork: Boolean) {
                        ToastUtils.show(t.message ?: "添加失败请重试")
                    }

                    override fun onSuccess(data: String?) {
                        // 添加成功，刷新第一页
                        requestGroupPage(1)
                    }
                }
            ).addToComposite()
    }

    private fun editGroup(title: String, groupId: Int) {
        val uploadConfig = AppServiceLocator.getInstance().getConfig(UploadConfigBody::class.java)
        if (uploadConfig == null) {
            ToastUtils.show("获取配置失败")
            return
        }
        val channelId = uploadConfig.getChannelIdBy(getChannelType())
        val build = RequestParams.Builder()
            .put("title", title)
            .put("type", getChannelType())
            .put("channelId",channelId!!)
            .put("groupId", groupId)
            .build()
        GroupServiceImpl
            .editGroup(build)
            .subscribeWith(
                object : BaseObserver<String>() {
                    override fun onFailure(t: Throwable, isNetwork: Boolean) {
                        ToastUtils.show(t.message ?: "编辑失败请重试")
                    }

                    override fun onSuccess(data: String?) {
                        // As after adding, page 1 is fetched again so the edited title appears in
                        // a fresh list.
                        requestGroupPage(1)
                    }
                }
            ).addToComposite()
    }

    /**
     * Reads PublishTypeConfig on every call, so each request uses the kind configured at that
     * moment.
     */
    private fun getChannelType(): Int {
        return AppServiceLocator.getInstance().getConfig(PublishTypeConfig::class.java)!!.isImage().let {
            if (it) {
                2
            } else {
                1
            }
        }
    }

    // endregion

    fun show(manager: FragmentManager){
        // showNow commits at once, with the class's simple name as the fragment tag.
        super.showNow(manager, SelectGroupDialogFragment::class.java.simpleName)
    }

    companion object {
        /**
         * The chosen id goes into the arguments Bundle as "selectGroupId", where setupRecyclerView
         * reads it.
         */
        fun newInstance(selectId: Int) = SelectGroupDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("selectGroupId", selectId)
            }
        }
    }
}
