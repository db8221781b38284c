/*
 * Binds one withdrawal record into its row: the status text with a status-dependent colour, an
 * optional reason panel, the amount, the creation time and a masked bank card number.
 */
package cn.daltefen.ipshanghai.ui.mine.income.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ItemWithdrawBinding
import cn.daltefen.ipshanghai.network.response.ResponseWithdrawRecordBody
import cn.daltefen.ipshanghai.utils.BankUtils
import java.math.BigDecimal

class WithdrawHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemWithdrawBinding, ResponseWithdrawRecordBody>(
        itemView
    ) {

    override fun getBindingClass(): Class<ItemWithdrawBinding> {
        return ItemWithdrawBinding::class.java
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(body: ResponseWithdrawRecordBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) {
            return
        }
        viewBinding.let { viewBinding ->
            val context = viewBinding.root.context
            // Hidden first because holders are recycled; only status 3 with a non-empty
            // refusalReason makes it visible again.
            viewBinding.unusualLayout.visibility = View.GONE
            viewBinding.state.text = body.withdrawalStatusDesc
            // Statuses 3 and 4 each get their own colour; every other status shares R.color.f.
            when (body.withdrawalStatus) {
                3 -> {
                    viewBinding.state.setTextColor(context.getColor(R.color.d))
                    if (TextUtils.isEmpty(body.refusalReason)) {
                        viewBinding.unusualLayout.visibility = View.GONE
                    } else {
                        viewBinding.unusualLayout.visibility = View.VISIBLE
                        viewBinding.desc.text = body.refusalReason
                    }
                }

                4 -> {
                    viewBinding.state.setTextColor(context.getColor(R.color.h))
                }

                else -> {
                    viewBinding.state.setTextColor(context.getColor(R.color.f))
                }
            }

            // Type 1 shows atAmount, and any other type shows withdrawalAmount. A null amount
            // becomes 0.0 and is displayed as 0.0.
            when (body.withdrawalType) {
                1 -> {
                    viewBinding.money.text =
                        BigDecimal((body.atAmount?.toDouble() ?: 0.0).toString()).toPlainString()
                }

                else -> {
                    // The BigDecimal step prints plain digits, so 0.00001 appears as 0.000010
                    // rather than 1.0E-5.
                    viewBinding.money.text =
                        BigDecimal((body.withdrawalAmount?.toDouble() ?: 0.0).toString()).toPlainString()
                }
            }


            viewBinding.date.text = body.createTime
            // The label is put in front of whatever BankUtils.maskBankCard returns for the card
            // number.
            viewBinding.bankCode.text = "银行卡号：" + BankUtils.maskBankCard(body.bankCardNo)

        }
    }

}
