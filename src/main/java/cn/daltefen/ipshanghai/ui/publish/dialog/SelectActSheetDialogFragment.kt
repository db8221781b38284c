/*
 * Shows a full-height bottom sheet that lists activities from MaterialApi so one can be picked for
 * a post, with a blank entry placed first. newInstance stores the preselected activity id in the
 * arguments, and setupRecyclerView hands that id to the adapter. onAfterViewCreated builds the
 * list, starts the fetch and then attaches click handlers. The caller sets the listener through
 * the chained setter before show. A tapped item is passed to that listener, and then the sheet
 * closes.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.databinding.PublishSelectActDialogBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.ui.dialog.base.BottomSheetDialogFragment
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectActAdapter
import cn.daltefen.ipshanghai.utils.ObserverSubscriber
import cn.daltefen.ipshanghai.widget.CustomDecoration

import app.api.MaterialApi
import app.display.ScreenUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar

/**
 * 发帖 - 选择活动Dialog
 */
class SelectActSheetDialogFragment :
    BottomSheetDialogFragment<PublishSelectActDialogBinding>() {

    // 列表数据
    private var adapter: SelectActAdapter? = null

    /**
     * Set only through setOnActivitySelectedListener and cleared in onDismiss. While it is null, a
     * tap just closes the sheet.
     */
    private var listener: OnActivitySelectedListener? = null

    companion object {
        fun newInstance(selectActivityId: Long): SelectActSheetDialogFragment {
            val fragment = SelectActSheetDialogFragment()
            val args = Bundle()
            args.putLong("selectActivityId", selectActivityId)
            fragment.arguments = args

            return fragment
        }
    }

    override fun getGenericClass(): Class<PublishSelectActDialogBinding> {
        return PublishSelectActDialogBinding::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.j)
    }

    override fun getLayoutResId(): Int {
        return R.layout.U3
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // 状态栏适配
        ImmersionBar.with(this).statusBarDarkFont(true).barColor(R.color.N).init()

        // initView must run before bindListeners, because bindListeners reaches the adapter
        // through adapter?. and would silently skip the item click handler if the adapter were
        // still null.
        initView()
        loadData()
        bindListeners()
    }

    override fun getDialogHeight(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    /**
     * Dropping the listener here means the sheet stops holding the caller's callback once it is
     * dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    private fun initView() {
        // 初始化列表
        setupRecyclerView()
    }

    private fun loadData() {
        fetchActivities()
    }

    private fun bindListeners() {
        binding?.cancel?.setOnClickListener { onCloseClicked(it) }
        adapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                onItemClicked(adapter, view, position)
            }
    }

    private fun setupRecyclerView() {
        // A missing argument or key falls back to 0, which goes to the adapter as the selected id.
        val selectActivityId =
            arguments?.getLong("selectActivityId", 0) ?: 0L
        adapter = SelectActAdapter(selectActivityId)
        // The divider uses a 15dp value converted to pixels for the current screen density.
        binding?.recyclerView?.addItemDecoration(
            CustomDecoration(
                context, 1, R.drawable.F1,
                ScreenUtils.dpToPx(15F, requireContext()), true
            )
        )
        binding?.recyclerView?.let { adapter?.bindToRecyclerView(it) }
    }

    /**
     * 获取活动列表
     */
    private fun fetchActivities() {
        // The request completes later, so the list stays empty until onSuccess sets its data.
        MaterialApi.fetchActivities()
            .subscribe(object : ObserverSubscriber<PageBody<ActivityBody>>() {
                override fun onError(throwable: HttpException) {
                    ToastUtils.show(throwable.message ?: "请求失败，请重试")
                }

                override fun onSuccess(body: PageBody<ActivityBody>?) {
                    // 在列表首位添加一个空活动
                    body?.list?.add(0, ActivityBody())
                    adapter?.setNewData(body?.list)
                }
            })
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The cast relies on every adapter item being an ActivityBody, which includes the blank
        // first entry.
        listener?.onActivitySelected(adapter.getItem(i) as ActivityBody)
        dismiss()
    }

    /**
     * 设置活动选中监听
     */
    fun setOnActivitySelectedListener(listener: OnActivitySelectedListener): SelectActSheetDialogFragment {
        this.listener = listener
        return this
    }

    fun show(manager: FragmentManager) {
        // showNow commits the transaction at once rather than queueing it, and uses the class's
        // simple name as the fragment tag.
        super.showNow(manager, SelectActSheetDialogFragment::class.java.simpleName)
    }

    /**
     * 活动选择监听
     */
    interface OnActivitySelectedListener {
        /**
         * 活动选择回调
         *
         * @param activityBody 选择的活动
         */
        fun onActivitySelected(activityBody: ActivityBody)
    }
}
