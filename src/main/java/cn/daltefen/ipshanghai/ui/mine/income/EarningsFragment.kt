/*
 * Shows a paged list of earnings records with a withdraw button that opens a web pay dialog.
 * loadData passes a refresh flag and two lambdas to WalletRepository.fetchIncome; the success
 * lambda fills the dialog text, and on refresh also resets the button and headline amount before
 * replacing the list, otherwise appending to it. Both lambdas end whichever refresh or load-more
 * indicator is active and choose a stateView state from whether the adapter is empty. Each lambda
 * does nothing once binding is null.
 */
package cn.daltefen.ipshanghai.ui.mine.income

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.display.ScreenUtils
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.fragment.VBCompatFragment
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FragmentEarningsBinding
import cn.daltefen.ipshanghai.network.response.ResponseIncomeBody
import cn.daltefen.ipshanghai.ui.dialog.WebPayDialog
import cn.daltefen.ipshanghai.ui.mine.income.adapter.EarningsAdapter
import cn.daltefen.ipshanghai.utils.NumberUtils2
import com.google.common.collect.Lists

/**
 * 收益记录
 */
class EarningsFragment : VBCompatFragment<FragmentEarningsBinding>() {
    private val adapter by lazy { EarningsAdapter() }
    private val presenter by lazy { WalletRepository() }
    /**
     * One dialog instance is reused for every click; the guard in the click listener keeps it from
     * being shown twice.
     */
    private val payDialog by lazy { WebPayDialog() }

    /**
     * Parameters arrive as (isRefresh, body, noMore); the dialog info is updated on every page,
     * not only on refresh.
     */
    @SuppressLint("SetTextI18n")
    private val onIncomeLoaded: (Boolean, ResponseIncomeBody, Boolean) -> Unit = { isRefresh, body, noMore ->
        binding?.apply {
            payDialog.setPayInfo(body.withdrawalWwwUrl, "请至电脑端打开 ${body.withdrawalWwwUrl} 进行提现")
            // A missing pageInfo or list becomes an empty list, so a refresh that returns no page
            // empties the adapter.
            val list = body.pageInfo?.list ?: Lists.newArrayList()
            if (isRefresh) {
                // A null or non-numeric balance counts as 0.0; for example "12.50" gives 12.5 and
                // enables the button, while "0" or "abc" disables it and sets the disabled
                // background.
                val balance = body.balance?.toDoubleOrNull() ?: 0.0
                withdrawText.setBackgroundResource(if (balance > 0.0) {
                    R.drawable.withdraw_enabled_bg
                } else {
                    R.drawable.withdraw_disabled_bg
                })
                withdrawText.isEnabled = balance > 0.0
                // The headline shows preQuarterEarnings, while the button is gated on balance.
                moneyText.text = NumberUtils2.formatTwoDecimals(body.preQuarterEarnings)
                adapter.replaceItems(noMore, list)
            } else {
                adapter.appendItems(noMore, list)
            }
            updateRefreshState()
            refreshLayout.setEnableLoadMore(noMore)
            // Emptiness is checked after the items are applied, so the state reflects the merged
            // list; each branch calls stateView only when its own check returns false.
            if (!adapter.isEmpty() && !stateView.i()) {
                stateView.o()
            } else if (adapter.isEmpty() && !stateView.e()) {
                stateView.p()
            }
        }
    }

    /**
     * Uses a labeled return to stop when the view is gone; with an empty list the error goes to
     * stateView, otherwise a toast shows the message and the existing rows stay.
     */
    private val onIncomeError: (HttpException) -> Unit = error@{
        if (binding == null) return@error
        updateRefreshState()
        if (adapter.isEmpty()) {
            binding?.stateView?.t()
        } else {
            ToastUtils.show(it.message)
        }
    }

    companion object {
        fun create(): EarningsFragment {
            return EarningsFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_earnings
    }

    @SuppressLint("SetTextI18n")
    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            recycler.layoutManager = LinearLayoutManager(requireActivity())
            recycler.adapter = adapter
            recycler.addItemDecoration(LinearDecoration(
                ScreenUtils.dpToPx(0.5f, requireContext()),
                requireActivity().getColor(R.color.divider), true))
            // Both stateView listeners start a full refresh, the same as pull-to-refresh.
            stateView.setEmptyClickListener {
                loadData(true)
            }
            stateView.setSvrMsgClickListener {
                loadData(true)
            }
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }
            })
            withdrawText.setOnClickListener {
                // showNow commits the dialog synchronously, so isAdded is already true when a fast
                // second tap runs this check.
                if (payDialog.isAdded || payDialog.isVisible) return@setOnClickListener
                payDialog.showNow(childFragmentManager, WebPayDialog::class.simpleName)
            }
        }
        // The first load is a refresh, so the balance, headline and button state are set.
        loadData(true)
    }

    override fun getGenericClass(): Class<FragmentEarningsBinding> {
        return FragmentEarningsBinding::class.java
    }

    /**
     * Only an empty list touches stateView before the request; refreshing over existing rows
     * leaves them visible until the result arrives.
     */
    private fun loadData(isRefresh: Boolean) {
        binding?.apply {
            if (adapter.isEmpty() && !stateView.h()) {
                stateView.q()
            }
        }
        presenter.fetchIncome(isRefresh, onIncomeLoaded, onIncomeError)
    }

    /**
     * Each indicator is finished only if it is running, so both the success and the error path can
     * call this safely.
     */
    private fun updateRefreshState() {
        binding?.apply {
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore()
            }
        }
    }
}
