/*
 * Wires the buttons of the share menu layout to a ShareActionListener picked by the concrete kind
 * of share fragment passed in. The constructor does all the work: it chooses the listener, adjusts
 * button visibility for the preview card, then sets one click handler per button, each delegating
 * to that listener. Saving locally first asks for storage permission through the host activity and
 * only starts the share once it is granted. On refusal it closes the menu and either shows a toast
 * or offers the system settings screen.
 */
package cn.daltefen.ipshanghai.share

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import callback.DismissCallback
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DialogFragmentToolbarShareMenuBinding
import cn.daltefen.ipshanghai.share.listener.ShareActionListener
import cn.daltefen.ipshanghai.share.listener.ShareMoreListener
import cn.daltefen.ipshanghai.share.listener.ShareNormalListener
import cn.daltefen.ipshanghai.share.listener.ShareSingleListener
import cn.daltefen.ipshanghai.utils.getStoragePermissions
import cn.daltefen.ipshanghai.utils.requestPermissions

/**
 * 分享菜单的点击事件
 * 按 ShareMoreCardDialogFragment、SharePreviewCardDialogFragment、ShareNormalDialogFragment 分别适配
 */
class ShareMenuBinder(
    binding: DialogFragmentToolbarShareMenuBinding,
    shareProxy: ShareProvider,
    consumer0: DismissCallback
) {

    private val listener: ShareActionListener

    init {
        // The checks run in order and the first matching fragment type wins; a provider of any
        // other type throws, so the binder cannot be built for it.
        listener = if (shareProxy is ShareMoreCardDialogFragment) {
            Logger.log("ShareMoreListener")
            ShareMoreListener(shareProxy, consumer0)
        } else if (shareProxy is SharePreviewCardDialogFragment) {
            Logger.log("ShareSingleListener")
            // Only the preview card swaps the link button for the save-to-local button; other
            // fragments keep the layout's own visibility.
            binding.mBtnLayoutLink.visibility = View.GONE
            binding.mBtnLayoutSaveLocal.visibility = View.VISIBLE
            ShareSingleListener(shareProxy, consumer0)
        } else if (shareProxy is ShareNormalDialogFragment) {
            Logger.log("ShareNormalListener")
            ShareNormalListener(shareProxy, consumer0)
        } else {
            throw RuntimeException("参数错误，fragmentProxy:${shareProxy::class.simpleName}")
        }

        binding.mBtnLayoutLink.setOnClickListener {
            Logger.log("binding.mBtnLayoutLink")
            listener.onShareCancel()
        }
        binding.mBtnLayoutSina.setOnClickListener {
            Logger.log("binding.mBtnLayoutSina")
            listener.onClickSina()
        }
        binding.mBtnLayoutWechat.setOnClickListener {
            Logger.log("binding.mBtnLayoutWechat")
            listener.onClickWechat()
        }
        binding.mBtnLayoutWechatFriend.setOnClickListener {
            Logger.log("binding.mBtnLayoutWechatFriend")
            listener.onClickWechatMoments()
        }

        binding.mBtnLayoutSaveLocal.setOnClickListener {
            Logger.log("binding.mBtnLayoutSaveLocal")
            // requireActivity is only reachable on a fragment, so a provider that is not an
            // AppCompatDialogFragment just shows a failure toast.
            if (shareProxy !is AppCompatDialogFragment) {
                ToastUtils.show("保存失败")
                return@setOnClickListener
            }
            shareProxy.requireActivity().requestPermissions("3") {
                if (it) {
                    listener.onShareStart()
                } else {
                    // On refusal the menu is closed first, then the top activity is fetched afresh
                    // because the dialog needs a live, non-finishing activity to attach to.
                    consumer0.dismiss()
                    val top: Activity? = AppUtils.getTopActivity()
                    if (top == null || top.isFinishing) {
                        ToastUtils.showRes(R.string.p0)
                        return@requestPermissions
                    }
                    val isPermanentlyDenied =
                        PermissionUtils.isAnyPermanentlyDenied(top, *getStoragePermissions())
                    // An ordinary denial only shows a toast; the settings dialog appears only when
                    // at least one storage permission was permanently denied, since asking again
                    // would not bring up the system prompt.
                    if (!isPermanentlyDenied) {
                        ToastUtils.showRes(R.string.p0)
                        return@requestPermissions
                    }
                    AlertDialog.Builder(top)
                        .setTitle(R.string.u1)
                        .setMessage(R.string.w1)
                        .setPositiveButton(R.string.z0) { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                            val intent = AppUtils.getSettingsIntent()
                            AppUtils.startActivity(intent)
                        }
                        .setNegativeButton(R.string.v) { dialogInterface: DialogInterface, i: Int ->
                            dialogInterface.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    companion object {
        const val WECHAT_PACKAGE = "com.tencent.mm"
    }

}
