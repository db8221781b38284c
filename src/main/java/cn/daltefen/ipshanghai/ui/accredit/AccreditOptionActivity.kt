/*
 * Lets the user pick an authorisation type and a subject, then signs the authorisation over the
 * network and routes to the next screen. The two Int fields hold the selections, starting at -1,
 * and the click handlers update them; updateSubmitButton enables submit only when both are set.
 * Submitting with the free type (1) signs at once. The paid type (2) first shows the contract
 * dialog, whose confirm listener calls signAuth. All network calls go through one
 * AccreditRepository, and results come back through its success and failure callbacks.
 */
package cn.daltefen.ipshanghai.ui.accredit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityAccreditOptionBinding
import cn.daltefen.ipshanghai.network.response.ResponseAccreditOptionBody
import cn.daltefen.ipshanghai.network.response.ResponseSignAuthBody
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.dialog.CommonSingleBtnDialog
import cn.daltefen.ipshanghai.ui.dialog.ElectronicContractDialog
import cn.daltefen.ipshanghai.utils.click.ClickFilter
import com.gyf.immersionbar.ImmersionBar
import titlebar.TitleBarHelper

class AccreditOptionActivity : VBSwipeCompatActivity<ActivityAccreditOptionBinding>() {
    /**
     * Subject choice: -1 until chosen, 0 for personal, 1 for agency; sent to the server as
     * "isOrg".
     */
    private var isCorporativeAuth: Int = -1
    /**
     * Type choice: -1 until chosen, 1 for free, 2 for paid; sent to the server as "authType".
     */
    private var accreditType: Int = -1
    /**
     * One repository per activity, so a repeated request of the same kind cancels the previous one
     * in flight.
     */
    private val accreditRepository by lazy { AccreditRepository() }
    private val agreementDialog by lazy { CommonSingleBtnDialog() }

    /**
     * The same instance is reused for every show, which lets the isAdded check in
     * showContractDialog block a second show; confirming signs with the selections current at that
     * moment.
     */
    private val contractDialog by lazy {
        ElectronicContractDialog().apply {
            setConfirmListener {
                signAuth()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_accredit_option

    override fun getGenericClass(): Class<ActivityAccreditOptionBinding> {
        return ActivityAccreditOptionBinding::class.java
    }

    /**
     * Wires all listeners before loadAuthOptions so the option views already react when their
     * texts arrive.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.status_bar)
            .statusBarDarkFont(true)
            .init()

        binding?.apply {
            TitleBarHelper(action.root).apply {
                setTitleText("授权与主体选择")
                setOnBackClick {
                    finish()
                }
                setBackVisible(true)
            }
            tvSure.apply {
                // Starts disabled because both selection fields start at -1; only
                // updateSubmitButton turns it back on.
                isEnabled = false
                setOnClickListener {
                    // A tap that ClickFilter treats as rapid for this view id is dropped before
                    // any dialog or request starts.
                    if (ClickFilter.isRapidClick(it.id)) {
                        return@setOnClickListener
                    }
                    showContractDialog()
                }
            }

            tvFreeAccredit.setOnClickListener {
                if (ClickFilter.isRapidClick(it.id)) {
                    return@setOnClickListener
                }
                showAgreementDialog()
            }

            tvFree.setOnClickListener {
                handleFreeAuthentication()
            }

            clPay.setOnClickListener {
                handlePrimaryAuthentication()
            }

            tvPersonal.setOnClickListener {
                handlePersonalSubject()
            }

            tvAgency.setOnClickListener {
                handleAgencySubject()
            }

        }
        loadAuthOptions()
    }

    private fun updateSubmitButton() {
        binding?.apply {
            // For example, with free chosen (1) and no subject yet (-1) the button stays disabled;
            // it is enabled only when both fields are set.
            val isEnabled = isCorporativeAuth != -1 && accreditType != -1
            tvSure.isEnabled = isEnabled
            tvSure.setBackgroundResource(if (isEnabled) R.drawable.bg_btn_enabled else R.drawable.bg_btn_disabled)
        }
    }

    private fun showContractDialog() {
        // The free authorisation is signed without the contract dialog
        if (accreditType == 1) {
            signAuth()
            return
        }
        // Adding a fragment that is already added fails, so a second tap while the dialog is up
        // does nothing.
        if (contractDialog.isAdded || contractDialog.isVisible) return
        contractDialog.showNow(supportFragmentManager, ElectronicContractDialog::class.simpleName)
    }

    private fun showAgreementDialog() {
        // The agreement text is fetched again on every tap, and the dialog is shown only after it
        // arrives.
        accreditRepository.requestAgreementText(
            onSuccess = { agreementText ->
                if (agreementDialog.isAdded || agreementDialog.isVisible) return@requestAgreementText
                agreementDialog.setContentAndTitle(agreementText, "公益性授权")
                agreementDialog.showNow(
                    supportFragmentManager,
                    CommonSingleBtnDialog::class.simpleName
                )
            },
            onFailure = { error ->
                error?.message?.let {
                    ToastUtils.showToast(it)
                }
            }
        )
    }

    private fun loadAuthOptions() {
        accreditRepository.requestAuthOption(
            onSuccess = { option: ResponseAccreditOptionBody? ->
                binding?.apply {
                    // A null body sets both texts to null, which leaves the options without
                    // labels.
                    tvFree.text = option?.authOptionFree
                    tvPay.text = option?.authOptionPay
                }
            },
            onFailure = { error ->
                error?.message?.let {
                    ToastUtils.showToast(it)
                }
            }
        )
    }

    /**
     * Sends the current selections. It is reached directly for the free type or through the
     * contract dialog's confirm for the paid type.
     */
    private fun signAuth() {
        accreditRepository.requestSignAuth(
            accreditType,
            isCorporativeAuth,
            onSuccess = { signed: ResponseSignAuthBody? ->
                // Auth type 2 cannot go on without a url
                if (signed == null || signed.authType == 2 && TextUtils.isEmpty(signed.url)) {
                    ToastUtils.showToast("请求失败，请稍后重试")
                } else {
                    // Routes on the authType the server returns, not the local selection: 1 opens
                    // home; anything else opens the returned url in the web share screen.
                    if (signed.authType == 1) {
                        AppRouter.openHome(newTask = false)
                    } else {
                        AppRouter.openWebShare(signed.url, false)
                    }
                    this.finish()
                    // The dialog is still showing only on the paid path; allowing state loss lets
                    // the dismiss go through while the activity is finishing.
                    if (contractDialog.isVisible) {
                        contractDialog.dismissAllowingStateLoss()
                    }
                }
            },
            onFailure = { error ->
                error?.message?.let {
                    ToastUtils.showToast(it)
                }
            }
        )
    }

    /**
     * Replaces only the top compound drawable, keeping the intrinsic size, then refreshes the
     * submit button because a subject click may complete the selection.
     */
    private fun setSubjectIcon(subjectView: android.widget.TextView, res: Int) {
        subjectView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ResourcesCompat.getDrawable(subjectView.resources, res, null),
            null, null
        )
        updateSubmitButton()
    }

    /**
     * Marks free as chosen and clears the paid highlight, so only one type ever looks selected.
     */
    private fun handleFreeAuthentication() {
        accreditType = 1
        binding?.apply {
            icFreeSelect.visibility = View.VISIBLE
            tvFree.setBackgroundResource(R.drawable.bg_option_selected)
            icPaySelect.visibility = View.GONE
            clPay.setBackgroundResource(R.drawable.bg_option_normal)
        }
        updateSubmitButton()
    }

    private fun handlePrimaryAuthentication() {
        accreditType = 2
        binding?.apply {
            icFreeSelect.visibility = View.GONE
            tvFree.setBackgroundResource(R.drawable.bg_option_normal)
            icPaySelect.visibility = View.VISIBLE
            clPay.setBackgroundResource(R.drawable.bg_option_selected)
        }
        updateSubmitButton()
    }

    /**
     * Each setSubjectIcon call refreshes the submit button, so it is updated twice here, which
     * changes nothing.
     */
    private fun handlePersonalSubject() {
        isCorporativeAuth = 0
        binding?.apply {
            setSubjectIcon(tvPersonal, R.mipmap.ic_subject_personal_selected)
            setSubjectIcon(tvAgency, R.mipmap.ic_subject_agency_normal)
        }
    }

    private fun handleAgencySubject() {
        isCorporativeAuth = 1
        binding?.apply {
            setSubjectIcon(tvPersonal, R.mipmap.ic_subject_personal_normal)
            setSubjectIcon(tvAgency, R.mipmap.ic_subject_agency_selected)
        }
    }
}
