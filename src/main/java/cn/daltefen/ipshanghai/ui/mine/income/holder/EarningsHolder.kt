/*
 * Binds one income record into the earnings row. The record's quarter is shown as the date and its
 * earnings amount as plain decimal text.
 */
package cn.daltefen.ipshanghai.ui.mine.income.holder

import android.view.View
import cn.bratetia.android.widget.recyclerview.holder.ViewHolderViewBindingWrapper
import cn.daltefen.ipshanghai.databinding.ItemEarningsBinding
import cn.daltefen.ipshanghai.network.response.ResponseIncomeRecordBody
import java.math.BigDecimal

class EarningsHolder(itemView: View) :
    ViewHolderViewBindingWrapper<ItemEarningsBinding, ResponseIncomeRecordBody>(
        itemView
    ) {

    override fun getBindingClass(): Class<ItemEarningsBinding> {
        return ItemEarningsBinding::class.java
    }

    override fun bindData(body: ResponseIncomeRecordBody?, position: Int) {
        super.bindData(body, position)
        if (body == null) {
            return
        }
        viewBinding.let {
            it.date.text = body.quarter
            // Passing the Double's string through BigDecimal keeps amounts out of scientific
            // notation, so 1.0E7 shows as 10000000. A null amount sets the text to null.
            it.money.text = body.earnings?.toDouble()?.let { earnings ->
                BigDecimal(earnings.toString()).toPlainString()
            }

        }
    }

}
