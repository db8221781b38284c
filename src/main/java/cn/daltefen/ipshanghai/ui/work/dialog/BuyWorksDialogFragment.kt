/*
 * Shows a purchase confirmation dialog on top of NegativeDialogFragment that displays a work's
 * point price next to the user's point balance. Callers build it with newInstance, which puts both
 * numbers into the fragment arguments, then chain the overridden action setters and call
 * showDialog. The content view is inflated from the given context when the object is built and
 * handed to the base class in init. onViewCreated reads the arguments back and fills the two text
 * views.
 */
package cn.daltefen.ipshanghai.ui.work.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.util.AppUtil
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogBuyWorksBinding
import cn.daltefen.ipshanghai.ui.dialog.base.NegativeDialogFragment

class BuyWorksDialogFragment(private val mContext: Context = AppUtil.getContext()) : NegativeDialogFragment() {

    /**
     * Inflated once per instance from mContext with no parent, so the view already exists before
     * the fragment has a view lifecycle.
     */
    private val buyBinding: DialogBuyWorksBinding = DialogBuyWorksBinding.inflate(LayoutInflater.from(mContext))


    private var empowerPricePoint = 0
    private var userPoint = 0
    fun getEmpowerPricePoint(): Int {
        return empowerPricePoint
    }

    fun getUserPoint(): Int {
        return userPoint
    }

    fun setEmpowerPricePoint(empowerPricePoint: Int) {
        this.empowerPricePoint = empowerPricePoint
    }

    fun setUserPoint(userPoint: Int) {
        this.userPoint = userPoint
    }


    init {
        setContentChild(buyBinding.root)
    }

    /**
     * This and the three overrides below only delegate to the base class and narrow the return
     * type, so calls can be chained without casts.
     */
    override fun setNegativeAction(listener: View.OnClickListener?): BuyWorksDialogFragment {
        super.setNegativeAction(listener)
        return this
    }

    override fun addCustomAction(
        negativeText: String?,
        listener: View.OnClickListener?
    ): BuyWorksDialogFragment {
        super.addCustomAction(negativeText, listener)
        return this
    }

    override fun setPositiveAction(listener: View.OnClickListener?): BuyWorksDialogFragment {
        super.setPositiveAction(listener)
        return this
    }

    override fun addAction(
        positiveText: String?,
        listener: View.OnClickListener?
    ): BuyWorksDialogFragment {
        super.addAction(positiveText, listener)
        return this
    }

    fun setTitle(@StringRes resId: Int) {
        buyBinding.tvTitle.text = mContext.getString(resId)
    }

    fun setTitle(charSequence: CharSequence) {
        buyBinding.tvTitle.text = charSequence
    }

    /**
     * Every instance is added under the same TAG.
     */
    fun showDialog(fragmentManager: FragmentManager): BuyWorksDialogFragment {
        super.show(fragmentManager, TAG)
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no Bundle was set, so the dialog has to come from
        // newInstance. These reads replace whatever the setters stored, and a missing key reads as
        // 0.
        empowerPricePoint = requireArguments().getInt(ARG_EMPOWER_PRICE_POINT, 0)
        userPoint = requireArguments().getInt(ARG_USER_POINT, 0)
        buyBinding.tvIntegral.text = empowerPricePoint.toString()
        // The balance is a format argument to the H0 string rather than raw text; for example,
        // userPoint 120 fills that string's placeholder with 120.
        buyBinding.tvTotalIntegral.text = getString(R.string.H0, userPoint)
    }

    companion object {
        const val TAG = "BuyWorksDialogFragment"
        const val ARG_EMPOWER_PRICE_POINT = "empowerPricePoint"
        const val ARG_USER_POINT = "userPoint"

        fun newInstance(
            context: Context,
            empowerPricePoint: Int,
            userPoint: Int
        ): BuyWorksDialogFragment {

            // The context goes to the constructor for inflation, and the two numbers go into the
            // arguments Bundle that onViewCreated reads.
            val dialog = BuyWorksDialogFragment(context)
            val bundle = Bundle().apply {
                putInt(ARG_EMPOWER_PRICE_POINT, empowerPricePoint)
                putInt(ARG_USER_POINT, userPoint)
            }
            dialog.arguments = bundle
            return dialog
        }
    }
}
