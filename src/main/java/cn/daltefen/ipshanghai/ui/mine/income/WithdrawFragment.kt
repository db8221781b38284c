/*
 * Shows the withdrawal record list under a balance header and loads pages through WalletRepository
 * when the user pulls to refresh or scrolls for more. Every load goes through loadData, and its
 * result comes back to onLoaded or onError. Both of these return early if the view binding is
 * gone, and both stop any running refresh or load-more animation. A refresh result replaces the
 * list and updates the header, a load-more result appends to it, and hasNext decides whether
 * load-more stays enabled. The withdraw button opens a dialog that tells the user to withdraw on a
 * web page from a computer.
 */
package cn.daltefen.ipshanghai.ui.mine.income

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener as LifecycleListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FragmentWithdrawBinding
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawBody
import cn.daltefen.ipshanghai.ui.dialog.WebPayDialog
import cn.daltefen.ipshanghai.ui.mine.income.adapter.WithdrawAdapter
import cn.daltefen.ipshanghai.utils.NumberUtils2
import com.google.common.collect.Lists

//提现记录界面
class WithdrawFragment:VBCompatFragment<FragmentWithdrawBinding>() {

    companion object{
        fun newInstance() = WithdrawFragment()
    }

    private val adapter by lazy { WithdrawAdapter() }

    /**
     * The repository keeps the page state between calls, so this single lazy instance carries page
     * numbers from one load to the next.
     */
    private val repository by lazy {
        WalletRepository()
    }

    private val webPayDialog by lazy {
        WebPayDialog()
    }

    private val onLoaded: (Boolean, ResponseWithdrawBody, Boolean) -> Unit = onLoaded@{
            isRefresh: Boolean, body: ResponseWithdrawBody, hasNext: Boolean ->
        val binding = this.binding?:return@onLoaded

        // The dialog gets the web address again on every load, so it always shows the address from
        // the latest response.
        webPayDialog.setPayInfo(body.withdrawalWwwUrl,
            "请至电脑端打开 ${body.withdrawalWwwUrl} 进行提现")

        val pageInfo = body.pageInfo
        // Missing page info or a missing list is treated as an empty page.
        val list = pageInfo?.list?: Lists.newArrayList()

        if (isRefresh){
            //设置头部提现数据
            val balance = body.balance?.toDoubleOrNull() ?: 0.0
            // A balance that is missing or not a number counts as 0.0 and disables the button; for
            // example "12.50" enables it, while "0" or "abc" disables it.
            binding.withdrawDepositText.setBackgroundResource(if(balance > 0.0) R.drawable.bg_withdraw_button_enabled else R.drawable.bg_withdraw_button_disabled
            )
            binding.withdrawDepositText.isEnabled = balance > 0.0
            binding.moneyText.text = NumberUtils2.formatTwoDecimals(body.balance)

            //刷新数据
            adapter.replaceItems(hasNext,list)
        }else{
            //追加数据
            adapter.appendItems(hasNext, list)
        }
        finishRefreshAndLoadMore()
        // Load-more is switched off once the server reports no further page.
        binding.refreshLayout.setEnableLoadMore(hasNext)

        if (!adapter.isEmpty() && !binding.stateLayout.i()) {
            binding.stateLayout.o()
        }
        else if (adapter.isEmpty() && !binding.stateLayout.e()) {
            binding.stateLayout.p()
        }
    }

    /**
     * With an empty list the error is shown through the state layout, while rows already shown
     * stay in place and the message appears as a toast.
     */
    private val onError: (HttpException) -> Unit = onError@{
            error: HttpException ->
        val binding = this.binding ?: return@onError
        finishRefreshAndLoadMore()

        if (adapter.isEmpty())  binding.stateLayout?.t()
        else ToastUtils.show(error.message)
    }
    /**
     * Refresh and load-more both come here; isRefresh passes through the repository, which resets
     * paging when it is true, and returns unchanged to onLoaded.
     */
    private fun loadData(isRefresh: Boolean) {
        val binding = this.binding
        // Binding can be null when there is no view, and the request is still sent.
        if (binding != null && adapter.isEmpty() && !binding.stateLayout.h()){
            binding.stateLayout.q()
        }
        repository.fetchWithdraw(
            isRefresh,
            doOn = onLoaded,
            doOnError = onError
        )
    }
    /**
     * Called on both success and failure so that neither the refresh spinner nor the load-more
     * spinner stays on.
     */
    private fun finishRefreshAndLoadMore() {
        val binding = this.binding?: return
        if (binding.refreshLayout.isRefreshing)  binding.refreshLayout.finishRefresh()
        if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.apply {
            recycler.layoutManager  = LinearLayoutManager(requireActivity())
            recycler.adapter = adapter
            recycler.addItemDecoration(
                LinearDecoration(
                    ScreenUtils.dpToPx(0.5f, requireContext()),
                    requireActivity().getColor(R.color.color_divider),
                    true
                )
            )

            // The empty state and the server-message state both retry with a full refresh.
            stateLayout.setEmptyClickListener ( ::onEmptyClick )
            stateLayout.setSvrMsgClickListener (::onSvrMsgClick)

            refreshLayout.setOnRefreshLoadMoreListener(object : LifecycleListener {
                override fun onRefresh(refreshLayout: RefreshEvent) {
                    loadData(true)
                }
                override fun onLoadMore(refreshLayout: RefreshEvent) {
                    loadData(false)
                }

            })

            //提现
            withdrawDepositText.setOnClickListener ( ::onWebPayClick )
        }
        // The first load is a refresh, so the header is filled and paging starts at page 1.
        loadData(true)
    }

    override fun getGenericClass(): Class<FragmentWithdrawBinding> {
        return FragmentWithdrawBinding::class.java
    }
    private fun onEmptyClick(v: View) {
        loadData(true)
    }
    private fun onSvrMsgClick(v: View) {
        loadData(true)
    }
    /**
     * 弹出提示在电脑端网页进行提现的对话框。
     */
    private fun onWebPayClick(v: View) {
        // Stops the same dialog instance from being shown twice, for example on a quick double
        // tap, because adding a fragment that is already added throws; showNow commits at once, so
        // isAdded is already true right after it.
        if(webPayDialog.isAdded || webPayDialog.isVisible) return

        webPayDialog.showNow(childFragmentManager,WebPayDialog::class.simpleName)
    }
}
