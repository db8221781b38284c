/*
 * Shows a full-screen list of activities from which the user picks one. onViewCreated builds the
 * adapter around the preselected id from the arguments, adds a divider, and requests a page of
 * activities from the service, putting a blank ActivityBody in front of the results. Tapping a row
 * passes that item to the listener set through setListener and dismisses; the close button only
 * dismisses. The request's Disposable goes into the base composite, so dismissing disposes it, and
 * onDismiss also drops the listener.
 */
package cn.daltefen.ipshanghai.ui.publish.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import callback.RequestCallback
import cn.bratetia.android.utils.DensityUtils
import cn.daltefen.android.base.widget.CustomDecoration
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.ActivityBody
import cn.daltefen.ipshanghai.databinding.PublishSelectActDialogBinding
import cn.daltefen.ipshanghai.network.PageBody
import cn.daltefen.ipshanghai.network.service.impl.ServiceHolder
import cn.daltefen.ipshanghai.ui.publish.adapter.SelectActAdapter
import cn.daltefen.ipshanghai.utils.ToastUtils
import com.gyf.immersionbar.ImmersionBar

class SelectActDialogFragment : BaseDialogFragment() {

    private lateinit var binding: PublishSelectActDialogBinding
    private var listener: OnActivitySelectListener? = null
    /**
     * Null until setupRecyclerView runs; bindListeners must come after it, or the item click
     * listener attaches to nothing.
     */
    private var adapter: SelectActAdapter? = null

    private fun initViews() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // 0L when arguments is null; a bundle without the key also yields 0 through getLong's
        // default.
        val selectActivityId = arguments?.getLong(ARG_SELECT_ACTIVITY_ID) ?: 0L
        adapter = SelectActAdapter(selectActivityId)
        binding.recyclerView.addItemDecoration(
            CustomDecoration(
                context,
                LinearLayoutManager.VERTICAL,
                R.drawable.publish_select_act_line,
                DensityUtils.dp2px(15F),
                true
            )
        )
        adapter?.bindToRecyclerView(binding.recyclerView)
    }

    private fun loadData() {
        requestData()
    }

    private fun requestData() {
        // The Disposable returned by getActivities is added to the base composite, so the pending
        // request is disposed when the dialog is dismissed.
        ServiceHolder.service().getActivities(object :
            RequestCallback<PageBody<ActivityBody>>() {

            override fun onSuccess(body: PageBody<ActivityBody>?) {
                // Leading placeholder entry for "no activity"
                body?.list?.add(0, ActivityBody())
                // If body or its list is null, nothing is inserted and setNewData gets null; e.g.
                // three returned items become four rows, with the blank entry at position 0.
                adapter?.setNewData(body?.list)
            }

            override fun onError(throwable: Throwable, isNetError: Boolean) {
                // Falls back to a fixed message when the throwable carries none.
                ToastUtils.show(throwable.message ?: "请求失败，请重试")
            }
        }).addToComposite()
    }

    private fun bindListeners() {
        binding.close.setOnClickListener {
            dismiss()
        }
        // The item at the tapped position is cast to ActivityBody, so position 0 delivers the
        // blank entry; the listener is called before dismiss because onDismiss clears it.
        adapter?.setOnItemClickListener { itemAdapter, _, position ->
            listener?.onActivitySelected(itemAdapter.getItem(position) as ActivityBody)
            dismiss()
        }
    }

    fun setListener(l: OnActivitySelectListener): SelectActDialogFragment {
        listener = l
        return this
    }

    fun show(manager: FragmentManager) {
        super.showNow(manager, SelectActDialogFragment::class.java.simpleName)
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
        binding = PublishSelectActDialogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs after the base onStart has sized the sheet and posted the behavior setup, then
        // stretches the window to fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .barColor(R.color.white)
            .init()
        initViews()
        // initViews creates the adapter first, so the response callback and bindListeners both
        // find it set.
        loadData()
        bindListeners()
    }

    companion object {
        private const val ARG_SELECT_ACTIVITY_ID = "selectActivityId"

        fun newInstance(selectActivityId: Long): SelectActDialogFragment {
            return SelectActDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_SELECT_ACTIVITY_ID, selectActivityId)
                }
            }
        }
    }

    interface OnActivitySelectListener {

        fun onActivitySelected(activity: ActivityBody)
    }
}
