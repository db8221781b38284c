/*
 * Lists the cards of one tab of works in a two-column staggered grid and handles viewing, editing
 * and deleting them. On view creation the tab index is read from the arguments and copied into
 * MyWorksController, which then owns paging; the first page goes through refreshAdapter, which
 * builds the adapter once and afterwards replaces its cards, while load-more appends to it.
 * Tapping a card opens MyWorksPopupWindow, whose WorkActionListener sends confirm to the edit flow
 * and cancel to a delete pre-check, a confirmation dialog and controller.deleteWork. Every load
 * ends in finishRefresh, which re-enables pull-to-refresh and sets load-more from
 * controller.hasNextPage(), so that flag must be current before it runs.
 */
package cn.daltefen.ipshanghai.ui.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.api.WorksApi
import callback.Consumer1
import callback.Consumer2
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.bratetia.gson.GsonUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.CardBody
import cn.daltefen.ipshanghai.data.DeleteWorksBody
import cn.daltefen.ipshanghai.databinding.FragmentMyWorksBinding
import cn.daltefen.ipshanghai.event.RefreshNumEvent
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.MessageDialogFragment
import cn.daltefen.ipshanghai.ui.mine.MineWorksActivity
import cn.daltefen.ipshanghai.ui.mine.adapter.MyWorksContAdapter
import cn.daltefen.ipshanghai.ui.mine.controller.MyWorksController
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import cn.daltefen.ipshanghai.ui.publish.dialog.NewGroupSheetDialogFragment
import cn.daltefen.ipshanghai.utils.ErrorHandlingSubscriber
import cn.daltefen.ipshanghai.utils.ToastHelper
import cn.daltefen.ipshanghai.widget.GridItemDecoration
import app.display.ScreenUtils
import listener.StyleIdSource
import org.greenrobot.eventbus.EventBus
import app.popup.MyWorksPopupWindow
import request.RequestParams

class MyWorksFragment : VBCompatFragment<FragmentMyWorksBinding>() {

    /**
     * Tab 0 uses the single-work flow with string resources; any other tab uses the group flow
     * with literal dialog titles and NewGroupSheetDialogFragment.
     */
    var tabIndex: Int = 0
    /**
     * Holds the paging state; hasNextPage() is read after each load to decide whether load-more
     * stays enabled.
     */
    val controller = MyWorksController()
    /**
     * Stays null until a load delivers a list to refreshAdapter; an initial load with an empty
     * list leaves it null.
     */
    var adapter: MyWorksContAdapter? = null

    companion object {
        private const val tabKey = "tab"
        /**
         * The tab goes into the arguments Bundle rather than a field, so the system re-supplies it
         * when the fragment is recreated.
         */
        fun newInstance(tab: Int): MyWorksFragment {
            val args = Bundle()
            args.putInt(tabKey, tab)
            val fragment = MyWorksFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.H0

    override fun getGenericClass(): Class<FragmentMyWorksBinding> = FragmentMyWorksBinding::class.java

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing Bundle falls back to 0, and getInt on a missing key also yields 0, so both
        // cases select tab 0.
        tabIndex = arguments?.getInt(tabKey) ?: 0
        controller.worksType = tabIndex
        // Runs before the first load so that load-more starts disabled and the listeners are
        // already attached when finishRefresh adjusts them.
        initRefresh()
        binding?.stateView?.setErrorClickListener {
            loadData()
        }
        loadData()
    }

    /**
     * With refresh false the result is shown through the state view (first load and retry); with
     * true it comes from pull-to-refresh and failures only show a toast.
     */
    private fun loadData(refresh: Boolean = false) {
        if (!refresh) {
            binding?.stateView?.q()
        }
        controller.loadFirstPage(
            object : Consumer2<ArrayList<CardBody>, Long> {
                override fun accept(list: ArrayList<CardBody>?, count: Long?) {
                    val activityCompat = activity
                    // The count reaches the tab header only when the host is MineWorksActivity; a
                    // null count is sent as 0.
                    if (activityCompat is MineWorksActivity) {
                        activityCompat.updateTabCount(tabIndex, count ?: 0L)
                    }
                    if (!refresh) {
                        // For example, a first load returning 0 cards calls p() and builds no
                        // adapter, while a refresh returning 0 cards replaces the shown cards with
                        // an empty list.
                        if (list == null || list.isEmpty()) {
                            binding?.stateView?.p()
                        } else {
                            refreshAdapter(list)
                            binding?.stateView?.o()
                        }
                    } else {
                        if (list != null) {
                            refreshAdapter(list)
                        }
                    }
                    // The refresh header is finished even for a non-refresh load; this is also
                    // what first enables load-more when the controller reports a next page.
                    finishRefresh(true, true)
                }
            },
            RefreshErrorCallback(refresh, this)
        )
    }

    private fun refreshAdapter(list: ArrayList<CardBody>) {
        if (adapter == null) {
            setupAdapter(list)
        } else {
            // The current hasNextPage value goes with every replacement so the adapter sees the
            // same paging state as the refresh layout.
            adapter!!.replaceCards(list, controller.hasNextPage())
        }
    }

    private fun setupAdapter(list: ArrayList<CardBody>) {
        adapter =
            MyWorksContAdapter(
                list,
                controller.hasNextPage()
            )
        // The popup is given the screen positions of both the list and the tapped card, so it can
        // place itself relative to the card inside the visible list.
        adapter!!.cardClickListener = object : MyWorksContAdapter.OnCardClickListener {
            override fun onCardClick(v: View, body: CardBody) {
                val point = IntArray(2)
                binding?.recyclerView?.getLocationOnScreen(point)
                // Only auditStatus 2 counts as not editable; the popup receives the inverse flag.
                val editable = body.auditStatus != 2
                val location = IntArray(2)
                v.getLocationOnScreen(location)
                val popup =
                    MyWorksPopupWindow(
                        requireContext(),
                        !editable,
                        point,
                        location
                    )
                popup.actionCallback = WorkActionListener(body, this@MyWorksFragment)
                popup.showAtAnchor(v)
            }
        }
        adapter!!.itemClickListener = object : StyleIdSource {
            override fun onItemClick(v: View, position: Int) {
                // Adapter items are cast to CardBody, so every item at a clickable position must
                // be one.
                val body = adapter!!.items[position] as CardBody
                // Status 2 opens the card directly; every other status first shows a warning
                // dialog whose title depends on whether the status is 3.
                if (body.auditStatus == 2) {
                    AppRouter.handleCard(body)
                } else {
                    // The button lambdas capture this variable rather than a value, so when a
                    // button is tapped it holds whatever showDialog returned and can dismiss that
                    // dialog.
                    var warningDialog: MessageDialogFragment? = null
                    if (tabIndex == 0) {
                        val desc = if (body.auditStatus == 3) {
                            R.string.Z3
                        } else {
                            R.string.Y3
                        }
                        warningDialog =
                            MessageDialogFragment(requireContext())
                                .apply { setTitleTextRes(desc) }
                                .addAction(getString(R.string.m0)) { _ ->
                                    if (!body.allowEdit) {
                                        showEditFailDialog(body)
                                    } else {
                                        onWorkClick(body)
                                        warningDialog?.dismiss()
                                    }
                                }
                                .addCustomAction(getString(R.string.v)) { _ ->
                                    warningDialog?.dismiss()
                                }
                                .showDialog(childFragmentManager)
                    } else {
                        val desc: String = if (body.auditStatus == 3) {
                            "合辑审核不通过"
                        } else {
                            "合辑待审核"
                        }
                        warningDialog =
                            MessageDialogFragment(requireContext())
                                .apply { setTitleText(desc) }
                                .addAction("编辑合辑") { _ ->
                                    val editGroup =
                                        if (body.materialType == 1) "编辑视频合辑" else "编辑图片合辑"
                                    // Editing a group opens the sheet pre-filled with the current
                                    // title and abstract; the sheet title depends on materialType
                                    // 1 versus any other type.
                                    NewGroupSheetDialogFragment
                                        .newInstance(editGroup, body.title, body.abstractInfo)
                                        .setListener(EditSubmitListenerAlt(body, this@MyWorksFragment))
                                        .show(childFragmentManager)
                                    warningDialog?.dismiss()
                                }
                                .addCustomAction(getString(R.string.v), null)
                                .showDialog(childFragmentManager)
                    }
                }
            }
        }
        // Two vertical columns; the decoration gets 8dp, 8dp and 15dp spacing. It is added only
        // here, and setupAdapter runs once because the adapter is non-null afterwards.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding?.recyclerView?.layoutManager = manager
        binding?.recyclerView?.addItemDecoration(
            GridItemDecoration(
                requireContext(),
                2,
                ScreenUtils.dpToPx(8f, requireContext()),
                ScreenUtils.dpToPx(8f, requireContext()),
                ScreenUtils.dpToPx(15f, requireContext()),
                true
            )
        )
        binding?.recyclerView?.adapter = adapter
    }

    private fun initRefresh() {
        binding?.smartRefresh?.apply {
            setEnableLoadMore(false)
            // Refresh turns load-more off so a page append cannot run during a reload;
            // finishRefresh turns it back on if another page exists.
            setOnRefreshListener { _ ->
                this@MyWorksFragment.loadData(true)
                setEnableLoadMore(false)
            }
            setOnLoadMoreListener { _ ->
                this@apply.setEnableRefresh(false)
                this@MyWorksFragment.loadMore()
            }
        }
    }

    private fun loadMore() {
        controller.loadNextPage(
            object : Consumer2<ArrayList<CardBody>, Long> {
                override fun accept(list: ArrayList<CardBody>?, count: Long?) {
                    if (list != null) {
                        // Appends the next page and passes the updated hasNextPage, so the adapter
                        // and the refresh layout agree about further pages.
                        adapter!!.addCards(list, controller.hasNextPage())
                    }
                    finishRefresh(false, true)
                }
            },
            object : Consumer2<Throwable, Boolean> {
                override fun accept(e: Throwable?, errorHandled: Boolean?) {
                    // A failed page shows the error text, if any, and marks the load-more as
                    // failed; the shown cards are left unchanged.
                    e?.message?.let { ToastUtils.showMessage(it) }
                    finishRefresh(false, false)
                }
            }
        )
    }

    private fun finishRefresh(refresh: Boolean, success: Boolean) {
        // If the view binding is already gone, nothing is reset, so a late callback after the view
        // is destroyed does no UI work.
        binding?.let { binding ->
            if (refresh) {
                binding.smartRefresh.finishRefresh(success)
            } else {
                binding.smartRefresh.finishLoadMore(success)
            }
            binding.smartRefresh.setEnableRefresh(true)
            binding.smartRefresh.setEnableLoadMore(controller.hasNextPage())
        }
    }

    private fun onWorkClick(body: CardBody) {
        var warningDialog: MessageDialogFragment? = null
        // Types 1 and 2 go to the publish screen, 3 and 5 only show an informational dialog with
        // different messages, and any other type does nothing.
        when (body.materialType) {
            1, 2 -> {
                val params = HashMap<String, Any>()
                params["materialId"] = body.materialId
                // The publish screen receives a one-entry JSON object keyed "materialId"; if
                // serialization yields null or an empty string, no navigation happens.
                val json = GsonUtils.toJson(params)
                if (!json.isNullOrEmpty()) {
                    PendingLoginHelper.instanceLazy
                        .runWhenLoggedIn {
                            // Started for a result; onActivityResult reloads the list when the
                            // request code is 10001 and the result code is 10002.
                            AppRouter.publishForResult(requireActivity(), json)
                        }
                }
            }

            3 -> {
                warningDialog =
                    MessageDialogFragment(requireContext())
                        .apply {
                            setTitleTextRes(R.string.p1)
                            isCancelable = true
                            setMessageRes(R.string.j)
                        }
                        .addAction(getString(R.string.L0)) { _ ->
                            warningDialog?.dismiss()
                        }
                        .showDialog(childFragmentManager)
            }

            5 -> {
                warningDialog =
                    MessageDialogFragment(requireContext())
                        .apply {
                            setTitleTextRes(R.string.p1)
                            isCancelable = true
                            setMessageRes(R.string.h)
                        }
                        .addAction(getString(R.string.L0)) { _ ->
                            warningDialog?.dismiss()
                        }
                        .showDialog(childFragmentManager)
            }
        }
    }

    private fun confirmDelete(body: CardBody) {
        // Tab 0 shows the confirmation with an empty title; other tabs use R.string.f as the title
        // and a different message.
        val title = if (tabIndex == 0) "" else requireContext().getString(R.string.f)
        val message = if (tabIndex == 0) R.string.e else R.string.W3
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.N) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the delete request starts, so a second tap on
                // confirm cannot send it twice.
                this@MyWorksFragment.deleteWork(body)
            }
            .setNegativeButton(R.string.v) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * The controller takes three callbacks: success, an HttpException that is only shown as a
     * toast, and a DeleteWorksBody describing why the server refused the delete.
     */
    private fun deleteWork(body: CardBody) {
        controller.deleteWork(
            body.materialId,
            object : Consumer1<Any> {
                override fun accept(data: Any?) {
                    // The card is removed locally instead of reloading, and RefreshNumEvent
                    // carries the tab index so listeners can update that tab's count.
                    adapter?.removeCard(body)
                    EventBus.getDefault()
                        .post(RefreshNumEvent(tabIndex))
                    ToastHelper.showRes(R.string.Z)
                }
            },
            ErrorToastCallback(),
            object : Consumer1<DeleteWorksBody> {
                override fun accept(param: DeleteWorksBody?) {
                    showDeleteFailDialog(param)
                }
            }
        )
    }

    /**
     * On success the list is reloaded through the refresh path, so the edited title and abstract
     * come back from the server; on an API error only the message is shown.
     */
    private fun updateWorkInfo(title: String, groupId: Long, desc: String) {
        val params =
            RequestParams.Builder()
                .add("title", title)
                .add("abstractInfo", desc)
                .add("groupId", groupId)
                .build()
        WorksApi.submitWorksAlt(params)
            .subscribe(object : ErrorHandlingSubscriber<Any?>() {
                override fun onSuccess(data: Any?) {
                    ToastHelper.showRes(R.string.l0)
                    this@MyWorksFragment.loadData(true)
                }

                override fun onApiError(e: HttpException) {
                    e.message?.let { ToastUtils.showMessage(it) }
                }
            })
    }

    private fun showDeleteFailDialog(body: DeleteWorksBody?) {
        val messageDialog = MessageDialogFragment(requireContext())
        messageDialog.setTitleText("无法删除提示")
        // The message is set only when both the body and its deleteMsg are non-null; otherwise the
        // dialog shows just the title and buttons.
        body?.deleteMsg?.let { messageDialog.setMessage(it) }
        messageDialog
            .addAction(getString(R.string.L0)) { _ ->
                messageDialog.dismiss()
            }
            .addCustomAction(getString(R.string.R)) { _ ->
                copyDeletePhone(body)
            }
            .showDialog(childFragmentManager)
    }

    private fun showEditFailDialog(body: CardBody?) {
        val messageDialog = MessageDialogFragment(requireContext())
        messageDialog.setTitleText("无法编辑提示")
        body?.editMsg?.let { messageDialog.setMessage(it) }
        messageDialog
            .addAction(getString(R.string.L0)) { _ ->
                messageDialog.dismiss()
            }
            .addCustomAction(getString(R.string.R)) { _ ->
                copyEditPhone(body)
            }
            .showDialog(childFragmentManager)
    }

    /**
     * With a null body or number nothing is copied and no toast appears.
     */
    private fun copyDeletePhone(body: DeleteWorksBody?) {
        body?.deleteMsgPhone?.let {
            ClipboardUtils.copyToClipboard(it)
            ToastHelper.showRes(R.string.S)
        }
    }

    private fun copyEditPhone(body: CardBody?) {
        body?.editMsgPhone?.let {
            ClipboardUtils.copyToClipboard(it)
            ToastHelper.showRes(R.string.S)
        }
    }

    /**
     * Every other request and result code combination is ignored after the superclass has handled
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == 10002) {
            loadData(true)
        }
    }

    class ErrorToastCallback : Consumer1<HttpException> {
        override fun accept(e: HttpException?) {
            e?.message?.let { ToastUtils.showMessage(it) }
        }
    }

    /**
     * A failed first load hands control to the state view, whose error click retries; a failed
     * refresh shows a toast and closes the refresh header as failed.
     */
    class RefreshErrorCallback(
        private val refresh: Boolean,
        private val fragment: MyWorksFragment
    ) : Consumer2<Throwable, Boolean> {
        override fun accept(e: Throwable?, errorHandled: Boolean?) {
            if (!refresh) {
                fragment.binding?.stateView?.r()
            } else {
                e?.message?.let { ToastUtils.showMessage(it) }
                fragment.finishRefresh(true, false)
            }
        }
    }

    /**
     * Popup confirm leads to editing and popup cancel leads to deleting, both for the card
     * captured when the popup was opened.
     */
    class WorkActionListener(
        private val body: CardBody,
        private val fragment: MyWorksFragment
    ) : MyWorksPopupWindow.ActionCallback {
        override fun onConfirm() {
            // The allowEdit check comes before the tab check, so a locked card shows the
            // edit-failure dialog on every tab.
            if (!body.allowEdit) {
                fragment.showEditFailDialog(body)
            } else {
                if (fragment.tabIndex == 0) {
                    fragment.onWorkClick(body)
                } else {
                    val desc = if (body.materialType == 1) "编辑视频合辑" else "编辑图片合辑"
                    NewGroupSheetDialogFragment
                        .newInstance(desc, body.title, body.abstractInfo)
                        .setListener(EditSubmitListener(body, fragment))
                        .show(fragment.childFragmentManager)
                }
            }
        }

        /**
         * The third callback is separate: a DeleteWorksBody shows the cannot-delete dialog instead
         * of the confirmation.
         */
        override fun onCancel() {
            // The delete confirmation is shown whether the pre-check succeeds or fails
            fragment.controller.requestDeleteWork(
                body.materialId,
                DeleteRequestSuccess(fragment, body),
                DeleteRequestError(fragment, body),
                DeleteFailureHandler(fragment)
            )
        }

        /**
         * Confirmation follows a successful pre-check.
         */
        class DeleteRequestSuccess(
            private val fragment: MyWorksFragment,
            private val body: CardBody
        ) : Consumer1<Any> {
            override fun accept(data: Any?) {
                fragment.confirmDelete(body)
            }
        }

        /**
         * The error argument is ignored; the HttpException path also goes straight to
         * confirmation.
         */
        class DeleteRequestError(
            private val fragment: MyWorksFragment,
            private val body: CardBody
        ) : Consumer1<HttpException> {
            override fun accept(e: HttpException?) {
                fragment.confirmDelete(body)
            }
        }

        class DeleteFailureHandler(
            private val fragment: MyWorksFragment
        ) : Consumer1<DeleteWorksBody> {
            override fun accept(param: DeleteWorksBody?) {
                fragment.showDeleteFailDialog(param)
            }
        }

        /**
         * The card's title and abstract are changed in memory before the request is sent, so a
         * failed update leaves the new text on the card until the next reload.
         */
        class EditSubmitListener(
            private val body: CardBody,
            private val fragment: MyWorksFragment
        ) : NewGroupSheetDialogFragment.OnConfirmListener {
            override fun onConfirm(content: String, desc: String) {
                body.title = content
                body.abstractInfo = desc
                // materialId is sent as the groupId parameter of updateWorkInfo.
                fragment.updateWorkInfo(
                    content,
                    body.materialId,
                    desc
                )
            }
        }
    }

    /**
     * Behaves like EditSubmitListener; this one is attached from the list item-click dialog
     * instead of the popup.
     */
    class EditSubmitListenerAlt(
        private val body: CardBody,
        private val fragment: MyWorksFragment
    ) : NewGroupSheetDialogFragment.OnConfirmListener {
        override fun onConfirm(content: String, desc: String) {
            body.title = content
            body.abstractInfo = desc
            fragment.updateWorkInfo(
                content,
                body.materialId,
                desc
            )
        }
    }
}
