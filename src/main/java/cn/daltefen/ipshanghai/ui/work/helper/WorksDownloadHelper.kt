/*
 * Starts downloads from a works detail screen and picks the flow from the detail's empowerType:
 * paid purchase, authorization dialog or free download. downloadFromWorksDetail posts its work to
 * MineHelper.taskRunner. That posted task requests permissions and then routes the request to
 * DownloadHelper or WorksDetailHelper. downloadMaterial skips every network step and opens the
 * download dialog from a URL the caller already has. Each permission denial ends in either a
 * prompt to open settings or a toast.
 */
package cn.daltefen.ipshanghai.ui.work.helper

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.util.AppUtil
import cn.bratetia.android.util.PermissionUtil
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.data.WorksDetailBody
import cn.daltefen.ipshanghai.ui.mine.helper.MineHelper
import cn.daltefen.ipshanghai.ui.work.download.DownLoadDialogFragment
import cn.daltefen.ipshanghai.utils.EmpowerUtils
import cn.daltefen.ipshanghai.utils.PermissionHelper

object WorksDownloadHelper {

    fun downloadFromWorksDetail(
        activity: AppCompatActivity,
        downloadHelper: DownloadHelper,
        worksDetailHelper: WorksDetailHelper,
        body: WorksDetailBody?,
        v: View,
        qType: Int
    ) {
        // The permission request and the routing run inside the task posted to taskRunner, not
        // directly in the caller's frame.
        MineHelper.taskRunner.post {
            requestDetailDownload(activity, body, v, downloadHelper, qType, worksDetailHelper)
        }
    }

    private fun requestDetailDownload(
        activity: AppCompatActivity,
        body: WorksDetailBody?,
        v: View,
        downloadHelper: DownloadHelper,
        qType: Int,
        worksDetailHelper: WorksDetailHelper
    ) {
        PermissionHelper.request(activity, "3") { granted ->
            if (granted) {
                // A null body does nothing even after permission is granted.
                body?.let { b ->
                    if (EmpowerUtils.isPayType(b.empowerType)) {
                        // Disabling the view blocks repeat taps. It is enabled again by
                        // buyMaterial's onFinish, which runs on both success and failure.
                        v.isClickable = false
                        downloadHelper.buyMaterial(b.payUrl, b.materialId, qType, null, null) {
                            v.isClickable = true
                        }
                    } else if (EmpowerUtils.isAuthType(b.empowerType)) {
                        // Auth-type works send no download request here; the empower dialog takes
                        // over the flow.
                        worksDetailHelper.showDetailDialog(activity, b)
                    } else {
                        // Any other empowerType downloads with worksId 0 and isBuy false, so no
                        // purchase result dialog appears.
                        downloadHelper.downloadMaterial(b.materialId, qType)
                    }
                }
            } else {
                // The rationale result decides between a dialog that can open app settings and a
                // plain toast, the same as in DownloadHelper.
                val allowed = PermissionUtil.shouldShowRationale(activity, *PermissionHelper.permissions())
                if (allowed) {
                    AlertDialog.Builder(activity).setTitle(R.string.t1)
                        .setMessage(R.string.w1)
                        .setPositiveButton(R.string.z0) { di, _ ->
                            di.dismiss()
                            AppUtil.openSettings(AppUtil.settingsIntent())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ -> dialog.dismiss() }.show()
                } else {
                    ToastUtil.showToast(R.string.p0)
                }
            }
        }
    }

    fun downloadMaterial(
        activity: AppCompatActivity,
        type: Int,
        url: String? = null,
        suffix: String,
        name: String? = null,
        subtitle: String? = null
    ) {
        PermissionHelper.request(activity, "3") { granted ->
            if (granted) {
                // A null url is passed as an empty string, so the dialog always receives a
                // non-null URL.
                DownLoadDialogFragment.showDownloadDialog(activity.supportFragmentManager, url ?: "", suffix, type, name, subtitle)
            } else {
                val allowed = PermissionUtil.shouldShowRationale(activity, *PermissionHelper.permissions())
                if (allowed) {
                    AlertDialog.Builder(activity).setTitle(R.string.t1)
                        .setMessage(R.string.w1)
                        .setPositiveButton(R.string.z0) { di, _ ->
                            di.dismiss()
                            AppUtil.openSettings(AppUtil.settingsIntent())
                        }
                        .setNegativeButton(R.string.v) { dialog, _ -> dialog.dismiss() }.show()
                } else {
                    ToastUtil.showToast(R.string.p0)
                }
            }
        }
    }

    fun downloadBodyMaterial(downloadHelper: DownloadHelper, body: WorksDetailBody?, qType: Int) {
        // Goes through checkAndDownload, which fetches and downloads the demo file rather than the
        // purchased material; a null body does nothing.
        body?.let { b -> downloadHelper.checkAndDownload(b.materialId, qType) }
    }

}
