/*
 * Debug dialog that shows which of four backend environments is active and lets the user switch to
 * another. Each switch handler first compares the stored environment number with its own and only
 * shows a toast when they match. Otherwise it calls switchEnvironment with the stored flavor,
 * which writes the new number, clears the login state and the cache directories, and exits the
 * app. A further button copies the stored push token to the clipboard.
 */
package cn.daltefen.ipshanghai.debug

import android.app.Activity
import android.os.Bundle
import android.os.Environment
import android.view.View

import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.ClipboardUtils
import cn.bratetia.android.util.FileUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.DebugDialogLayoutFragmentSwitchFlavorBinding
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.store.UserBodyDataStore

class SwitchFlavorDialogFragment : VBCompatDialog<DebugDialogLayoutFragmentSwitchFlavorBinding>() {

    companion object {

        fun create() = SwitchFlavorDialogFragment()

        /**
         * Callers in this class pass the current flavor, so only the environment number changes
         * while the user ID, token and user body are reset.
         */
        fun switchEnvironment(evn: Int, channel: String, mActivity: Activity) {
            AppSettingsDataStore.updateEvn(evn)
            AppSettingsDataStore.putFlavor(channel)
            AppSettingsDataStore.updateUserID(0)
            AppSettingsDataStore.updateToken("")
            UserBodyDataStore.update(null)
            FileUtils.deleteDir(mActivity.cacheDir)
            // The external cache is deleted only when external storage is mounted, since
            // externalCacheDir can be unavailable otherwise.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                FileUtils.deleteDir(mActivity.externalCacheDir)
            }
            // Exit comes last, so every store write and deletion above has been issued before the
            // process ends.
            AppUtils.exitApp()
        }
    }

    override fun getGenericClass(): Class<DebugDialogLayoutFragmentSwitchFlavorBinding> {
        return DebugDialogLayoutFragmentSwitchFlavorBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.debug_dialog_layout_fragment_switch_flavor
    }

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            mCancel.setOnClickListener { onDismissClick(it) }
            // 0: 开发, 1: 测试, 2: 预览, 3: 生产
            when (AppSettingsDataStore.getEvn()) {
                // Marks the active environment's button by appending a tag to its existing label;
                // a number outside 0 to 3 marks no button.
                0 -> mDev.text = "${mDev.text}  [当前]"
                1 -> mTest.text = "${mTest.text}  [当前]"
                2 -> mPre.text = "${mPre.text}  [当前]"
                3 -> mProd.text = "${mProd.text}  [当前]"
            }
            // Each switch handler reads the environment number again at click time rather than
            // reusing the value shown here.
            mDev.setOnClickListener { switchToDevEnv(it) }
            mTest.setOnClickListener { switchToTestEnv(it) }
            mPre.setOnClickListener { switchToPreviewEnv(it) }
            mProd.setOnClickListener { switchToProdEnv(it) }
            mCancel.setOnClickListener { onCloseClick(it) }
            copyToken.setOnClickListener { onClearCacheClick(it) }
        }
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * 生产环境
     */
    private fun switchToProdEnv(view: View) {
        // With stored number 3, tapping only shows a toast; with 1, it calls switchEnvironment(3,
        // current flavor) and the app exits.
        if (AppSettingsDataStore.getEvn() == 3) {
            ToastUtils.show("当前为生产环境，无需切换")
            return
        }
        switchEnvironment(3, AppSettingsDataStore.getFlavor(), requireActivity())
    }

    /**
     * 测试环境
     */
    private fun switchToTestEnv(view: View) {
        if (AppSettingsDataStore.getEvn() == 1) {
            ToastUtils.show("当前为测试环境，无需切换")
            return
        }
        switchEnvironment(1, AppSettingsDataStore.getFlavor(), requireActivity())
    }

    /**
     * 预览环境
     */
    private fun switchToPreviewEnv(view: View) {
        if (AppSettingsDataStore.getEvn() == 2) {
            ToastUtils.show("当前为预览环境，无需切换")
            return
        }
        switchEnvironment(2, AppSettingsDataStore.getFlavor(), requireActivity())
    }

    /**
     * 开发环境
     */
    private fun switchToDevEnv(view: View) {
        if (AppSettingsDataStore.getEvn() == 0) {
            ToastUtils.show("当前为开发环境，无需切换")
            return
        }
        switchEnvironment(0, AppSettingsDataStore.getFlavor(), requireActivity())
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onClearCacheClick(view: View) {
        ClipboardUtils.copyText(AppSettingsDataStore.getPushToken())
        ToastUtils.showRes(R.string.copy_success)
    }
}
