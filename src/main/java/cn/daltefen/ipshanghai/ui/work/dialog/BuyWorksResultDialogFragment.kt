/*
 * Shows the outcome of a purchase in a dialog on top of PositiveDialogFragment, switching the
 * icon, title and reason line on one success flag. The flag travels in the fragment arguments
 * under ARG_RESULT_BUY and is read in onViewCreated. The content view it changes is inflated when
 * the object is built and attached in init. Callers chain the overridden action setters and show
 * it with showDialog.
 */
package cn.daltefen.ipshanghai.ui.work.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtil
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogBuyWorksResultBinding
import cn.daltefen.ipshanghai.ui.dialog.base.PositiveDialogFragment

class BuyWorksResultDialogFragment(private val mContext: Context = AppUtil.getContext()) : PositiveDialogFragment() {

    private val resultBinding: DialogBuyWorksResultBinding =
        DialogBuyWorksResultBinding.inflate(LayoutInflater.from(mContext))

    private var buySuccess = false
    fun getBuySuccess(): Boolean {
        return buySuccess
    }

    fun setBuySuccess(buySuccess: Boolean) {
        this.buySuccess = buySuccess
    }


    init {
        withContentView(resultBinding.root)
    }

    /**
     * Both overrides only delegate and return this type so calls can be chained.
     */
    override fun setPositiveAction(listener: View.OnClickListener?): BuyWorksResultDialogFragment {
        super.setPositiveAction(listener)
        return this
    }

    override fun addAction(
        positiveText: String?,
        listener: View.OnClickListener?
    ): BuyWorksResultDialogFragment {
        super.addAction(positiveText, listener)
        return this
    }

    fun showDialog(fragmentManager: FragmentManager): BuyWorksResultDialogFragment {
        // The fragment tag is the runtime class's simple name.
        super.show(fragmentManager, this.javaClass.simpleName)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when no arguments were set, and a missing key reads as false, which selects the
        // failure layout. This read replaces any value from setBuySuccess.
        buySuccess = requireArguments().getBoolean(ARG_RESULT_BUY)

        // The close icon dismisses the dialog, and both branches below make it visible.
        resultBinding.ivClose.setOnClickListener { dismiss() }
        if (buySuccess) {
            resultBinding.ivClose.visibility = View.VISIBLE
            resultBinding.ivBuyIcon.setImageResource(R.mipmap.s0)
            resultBinding.tvBuyTitle.text = getString(R.string.s)
            // Success hides the reason line, while the failure branch shows it with the p string.
            resultBinding.tvReason.visibility = View.GONE
        } else {
            resultBinding.ivClose.visibility = View.VISIBLE
            resultBinding.ivBuyIcon.setImageResource(R.mipmap.r0)
            resultBinding.tvBuyTitle.text = getString(R.string.r)
            resultBinding.tvReason.visibility = View.VISIBLE
            resultBinding.tvReason.text = getString(R.string.p)
        }

    }

    companion object {
        const val ARG_RESULT_BUY = "result_buy"
    }
}
