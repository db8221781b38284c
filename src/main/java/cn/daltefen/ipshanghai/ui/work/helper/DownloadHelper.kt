/*
 * Runs the purchase and download flows for materials and attachments in one activity. The public
 * methods either request permissions or call DownLoadController, passing consumer objects that
 * turn each result or error into dialogs or toasts. buyMaterial opens the download dialog when the
 * item is already bought, and otherwise shows the shared pay dialog. downloadMaterial fetches a
 * material URL and, after a purchase, shows a result dialog before the download dialog. The
 * consumers keep a reference back to the helper so they can reach its activity's fragment manager
 * and its single pay dialog.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppUtil
import cn.bratetia.android.util.PermissionUtil
import cn.bratetia.http.exception.ApiException
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.AttachBody
import cn.daltefen.ipshanghai.data.DownloadBody
import cn.daltefen.ipshanghai.ui.dialog.WebPayDialog
import cn.daltefen.ipshanghai.ui.dialog.loading.LoadingFragment
import cn.daltefen.ipshanghai.ui.work.controller.DownLoadController
import cn.daltefen.ipshanghai.ui.work.dialog.BuyWorksResultDialogFragment
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.utils.PermissionHelper
import callback.Consumer1 as Consumer

/**
 * Every dialog here is shown on this activity's supportFragmentManager, and the controller makes
 * all the requests; the nested consumers reach both through their downloadHelper reference.
 */
class DownloadHelper(val activity: AppCompatActivity, val controller: DownLoadController) {

    /**
     * Created on first use and then reused, so BuyMaterialConsumer can check isVisible on the same
     * instance before showing it again.
     */
    private val payDialog: WebPayDialog by lazy { WebPayDialog() }

    private fun hideLoading2() {
        Logger.log("hideLoading()")
        val fm = activity.supportFragmentManager
        // Does nothing when no loading fragment is attached.
        LoadingFragment.findLoading(fm)?.let { LoadingFragment.dismissLoading(it) }
    }

    fun showLoading2() {
        Logger.log("showLoading()")
        val fm = activity.supportFragmentManager
        // Looking for an existing fragment first keeps repeated calls from stacking several
        // loading dialogs.
        if (LoadingFragment.findLoading(fm) == null) {
            LoadingFragment.showLoading(fm, LoadingFragment.newInstance(false))
        }
    }

    fun buyMaterial(
        payUrl: String?,
        materialId: Long,
        type: Int,
        name: String?,
        subtitle: String?,
        worksId: Long = 0L,
        onFinish: () -> Unit
    ) {
        // Both consumers call onFinish before anything else, so the caller gets it on success and
        // on failure alike; callers use it to undo UI state they set before the request.
        controller.downloadOriginal(materialId, worksId, BuyMaterialConsumer(onFinish, this, type, name, subtitle, payUrl),
            FinishErrorConsumer(onFinish))
    }

    fun downloadMaterial(
        materialId: Long,
        type: Int,
        name: String? = null,
        subtitle: String? = null,
        worksId: Long = 0L,
        isBuy: Boolean = false
    ) {
        // The defaults, worksId 0 and isBuy false, make the success path open the download dialog
        // directly without a purchase result dialog.
        startMaterialDownload(materialId, type, name, subtitle, worksId, isBuy)
    }

    private fun startMaterialDownload(
        materialId: Long,
        type: Int,
        name: String?,
        subtitle: String?,
        worksId: Long = 0L,
        isBuy: Boolean = false
    ) {
        controller.downloadAttachment(
            materialId,
            worksId,
            BuyResultConsumer(isBuy, this, type, name, subtitle),
            DownloadErrorConsumer(isBuy, this)
        )
    }

    class BuyResultConsumer(
        private val isBuy: Boolean,
        private val downloadHelper: DownloadHelper,
        private val type: Int,
        private val name: String?,
        private val subtitle: String?
    ) : Consumer<DownloadBody> {
        /**
         * When isBuy is set, a non-null body shows a purchase result dialog whose confirm button
         * then opens the download dialog. Otherwise the download dialog opens directly, but only
         * when materialUrl is non-empty. A null body does nothing in either case.
         */
        override fun accept(body: DownloadBody?) {
            if (isBuy) {
                if (body != null) {
                    val resultDialog = BuyWorksResultDialogFragment(downloadHelper.activity)
                    resultDialog.addAction(downloadHelper.activity.getString(R.string.i0)) {
                        resultDialog.dismiss()
                        DownLoadDialogFragment.showDownloadDialog(downloadHelper.activity.supportFragmentManager, body.materialUrl!!, body.suffix, type, name, subtitle, 1)
                    }
                    // This consumer stores true under "result_buy", and DownloadErrorConsumer
                    // stores false on the same dialog class.
                    val bundle = Bundle()
                    bundle.putBoolean("result_buy", true)
                    resultDialog.arguments = bundle
                    resultDialog.showDialog(downloadHelper.activity.supportFragmentManager)
                }
            } else {
                if (body?.materialUrl != null && body.materialUrl!!.length > 0) {
                    DownLoadDialogFragment.showDownloadDialog(downloadHelper.activity.supportFragmentManager, body.materialUrl!!, body.suffix, type, name, subtitle, 1)
                }
            }
        }
    }

    class DownloadErrorConsumer(
        private val isBuy: Boolean,
        private val downloadHelper: DownloadHelper
    ) : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            // The result dialog appears only when all three conditions hold: an ApiException, code
            // 10318 and a buy flow. Any other error shows its message as a toast, or nothing when
            // the message is null.
            if (throwable is ApiException && throwable.code == 10318 && isBuy) {
                val resultDialog = BuyWorksResultDialogFragment(downloadHelper.activity)
                resultDialog.addAction(downloadHelper.activity.getString(R.string.L0),null)
                val bundle = Bundle()
                bundle.putBoolean("result_buy", false)
                resultDialog.arguments = bundle
                resultDialog.showDialog(downloadHelper.activity.supportFragmentManager)
            } else {
                throwable?.message?.let {
                    ToastUtil.showToast(it)
                }
            }
        }
    }

    fun checkAndDownload(
        materialId: Long,
        type: Int,
        name: String? = null,
        subtitle: String? = null
    ) {
        // On grant this fetches the demo file. On denial, the rationale check decides between a
        // dialog with a button that opens app settings and a plain toast.
        PermissionHelper.request(activity, "3") { granted ->
            if (granted) {
                downloadDemo(materialId, type, name, subtitle)
            } else {
                val allowed = PermissionUtil.shouldShowRationale(activity, *PermissionHelper.permissions())
                if (allowed) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.t1)
                        .setMessage(R.string.w1)
                        .setPositiveButton(R.string.z0) { di, _ ->
                            di.dismiss()
                            AppUtil.openSettings(AppUtil.settingsIntent())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    ToastUtil.showToast(R.string.p0)
                }
            }
        }
    }

    private fun downloadDemo(
        materialId: Long,
        type: Int,
        name: String?,
        subtitle: String?
    ) {
        // Only a non-empty demoUrl opens the download dialog. Unlike the material paths it passes
        // no trailing 1. Any failure shows one fixed toast through ToastErrorConsumer.
        controller.downloadMaterial(materialId, Consumer { body ->
            if (body?.demoUrl != null && body.demoUrl!!.length > 0) {
                DownLoadDialogFragment.showDownloadDialog(activity.supportFragmentManager, body.demoUrl!!, body.suffix, type, name, subtitle)
            }
        }, ToastErrorConsumer())
    }

    class BuyMaterialConsumer(
        private val onFinish: () -> Unit,
        private val downloadHelper: DownloadHelper,
        private val type: Int,
        private val name: String?,
        private val subtitle: String?,
        private val payUrl: String?
    ) : Consumer<DownloadBody> {
        override fun accept(body: DownloadBody?) {
            // Runs before the branch, so the caller's state is restored even when the result is
            // the pay dialog or nothing at all.
            onFinish()
            // A null body and hasBuy false both lead to the pay dialog. When hasBuy is true but
            // materialUrl is null or empty, nothing is shown.
            if (body?.hasBuy == true) {
                if (body.materialUrl != null && body.materialUrl!!.length > 0) {
                    DownLoadDialogFragment.showDownloadDialog(downloadHelper.activity.supportFragmentManager, body.materialUrl!!, body.suffix, type, name, subtitle, 1)
                }
            } else {
                // Returning early stops the shared dialog instance from being shown again while it
                // is already on screen.
                if (downloadHelper.payDialog.isVisible) return
                downloadHelper.payDialog.setPayInfo(payUrl, "请至电脑端打开 $payUrl 进行购买下载")
                downloadHelper.payDialog.show(downloadHelper.activity.supportFragmentManager, WebPayDialog::class.simpleName)
            }
        }
    }

    /**
     * Calls onFinish on failure too, so callers such as WorksDownloadHelper can undo their UI
     * state, and then toasts the error message if there is one.
     */
    class FinishErrorConsumer(private val onFinish: () -> Unit) : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            onFinish()
            throwable?.message?.let {
                ToastUtil.showToast(it)
            }
        }
    }

    class ToastErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            // Ignores the throwable entirely and always shows the same string resource.
            ToastUtil.showToast(R.string.i1)
        }
    }

    fun downloadAttach(body: AttachBody) {
        // Denial is handled the same way as in checkAndDownload, but on grant the download dialog
        // opens straight from originSrc, with a null suffix and no controller request.
        PermissionHelper.request(activity, "3") { granted ->
            if (granted) {
                DownLoadDialogFragment.showDownloadDialog(activity.supportFragmentManager, body.originSrc, null, fileName = body.name)
            } else {
                val allowed = PermissionUtil.shouldShowRationale(activity, *PermissionHelper.permissions())
                if (allowed) {
                    AlertDialog.Builder(activity)
                        .setTitle(R.string.t1)
                        .setMessage(R.string.w1)
                        .setPositiveButton(R.string.z0) { di, _ ->
                            di.dismiss()
                            AppUtil.openSettings(AppUtil.settingsIntent())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    ToastUtil.showToast(R.string.p0)
                }
            }
        }
    }
}
