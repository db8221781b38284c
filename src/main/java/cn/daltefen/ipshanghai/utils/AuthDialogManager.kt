/*
 * Gates navigation on the user's signing authorization and shows a price conversion dialog.
 * runAfterAuth either runs the jump at once or, after login, asks AccreditRepository about the
 * user's authorization. With authorization it jumps; with an organisation selected it starts the
 * signing flow; otherwise it opens home. showPriceDiscountDialog fetches a text from MaterialApi
 * and shows it in one shared single-button dialog. Its subscription is kept in sharedDisposable,
 * so each new request cancels the previous one.
 */
package cn.daltefen.ipshanghai.utils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.api.MaterialApi
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.http.exception.HttpException
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.accredit.AccreditRepository
import cn.daltefen.ipshanghai.ui.dialog.CommonSingleBtnDialog
import cn.daltefen.ipshanghai.ui.mine.helper.PendingLoginHelper
import io.reactivex.disposables.Disposable

object AuthDialogManager {

    private val authPresenter by lazy { AccreditRepository() }

    /**
     * One dialog instance is reused for every call; the isVisible check in PriceDiscountCallback
     * stops it from being shown a second time while it is open.
     */
    private val singleBtnDialog: CommonSingleBtnDialog by lazy { CommonSingleBtnDialog() }

    /**
     * Set in PriceDiscountCallback.onPreExecute and disposed at the start of the next
     * showPriceDiscountDialog call.
     */
    private var sharedDisposable: Disposable? = null

    fun runAfterAuth(needAuth: Boolean, jump: () -> Unit) {
        if (!needAuth) {
            jump()
            return
        }
        // A null response fails both checks and falls through to opening home. Failures only show
        // the error message, if there is one.
        PendingLoginHelper.getInstanceLazy().runWhenLoggedIn {
            authPresenter.requestHasUserAuth(
                onSuccess = {
                    if (it?.hasSignAuth == true) {
                        jump()
                    } else if (it?.hasSelectOrg == true) { // 获得授权资格
                        requestSignAuth()
                    } else {
                        AppRouter.openHomeWithCallback(null)
                    }
                },
                onFailure = {
                    it?.message?.let { msg -> ToastUtils.show(msg) }
                }
            )
        }
    }

    @SuppressLint("CheckResult")
    fun showPriceDiscountDialog(context: Context) {
        sharedDisposable?.dispose()
        MaterialApi.fetchTokenString()
            .subscribe(PriceDiscountCallback(context))

    }

    // 申请签约前判断是否需要实名认证
    private fun requestSignAuth() {
        authPresenter.requestSignAuth(
            accreditType = null,
            isCorporativeAuth = null,
            onSuccess = {
                if (it?.authType == 1) {     // 去认证 去申请
                    AppRouter.openSignAuthentication(toSuccessPage = false)
                } else if (it == null || (it.authType == 2 && TextUtils.isEmpty(it.url))) {
                    ToastUtils.show("请求失败，请稍后重试")
                } else {
                    AppRouter.openWebShare(it.url, false)
                }
            },
            onFailure = {
                it?.message?.let { msg -> ToastUtils.show(msg) }
            }
        )
    }

    class PriceDiscountCallback(private val context: Context) :
        ObserverSubscriber<String?>() {

        override fun onPreExecute(c: Disposable?) {
            super.onPreExecute(c)
            sharedDisposable = c
        }

        override fun onSuccess(respond: String?) {
            // Only an AppCompatActivity context has a fragment manager to show the dialog; with
            // any other context the response is dropped.
            val activity = context as? AppCompatActivity
            activity?.let {
                if (!singleBtnDialog.isVisible) {
                    singleBtnDialog.setContentAndTitle(
                        content = respond,
                        title = "价格折算标准"
                    )
                    singleBtnDialog.show(
                        it.supportFragmentManager,
                        CommonSingleBtnDialog::class.simpleName
                    )
                }
            }
        }

        override fun onError28(throwable: HttpException) {
            throwable.message?.let {
                ToastUtils.show(it)
            }
        }
    }
}
