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
         * Order matters: store the new environment and channel, drop the session and caches, then
         * exit so the next launch starts on the new values.
         */
        fun switchEnvironment(evn: Int, channel: String, mActivity: Activity) {
            AppSettingsDataStore.evn = evn
            AppSettingsDataStore.flavor = channel
            // userId 0 and an empty token clear the login, so the old environment's session is not
            // sent to the new one.
            AppSettingsDataStore.userId = 0
            AppSettingsDataStore.userToken = ""
            UserBodyDataStore.update(null)
            FileUtils.deleteDir(mActivity.cacheDir)
            // The external cache is only touched while external storage is mounted.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                FileUtils.deleteDir(mActivity.externalCacheDir)
            }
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
            cancel.setOnClickListener { onDismissClick(it) }
            // 0: 开发, 1: 测试, 2: 预览, 3: 生产
            when (AppSettingsDataStore.evn) {
                0 -> dev.text = "${dev.text}  [当前]"
                1 -> test.text = "${test.text}  [当前]"
                2 -> pre.text = "${pre.text}  [当前]"
                3 -> prod.text = "${prod.text}  [当前]"
            }
            dev.setOnClickListener { switchToDevEnv(it) }
            test.setOnClickListener { switchToTestEnv(it) }
            pre.setOnClickListener { switchToPreviewEnv(it) }
            prod.setOnClickListener { switchToProdEnv(it) }
            cancel.setOnClickListener { onCloseClick(it) }
            // This button puts the push token on the clipboard.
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
        // Returns early so that tapping the current environment does not wipe the session and
        // caches.
        if (AppSettingsDataStore.evn == 3) {
            ToastUtils.show("当前为生产环境，无需切换")
            return
        }
        // Keeps the current flavor; only the environment code changes.
        switchEnvironment(3, AppSettingsDataStore.flavor, requireActivity())
    }

    /**
     * 测试环境
     */
    private fun switchToTestEnv(view: View) {
        if (AppSettingsDataStore.evn == 1) {
            ToastUtils.show("当前为测试环境，无需切换")
            return
        }
        switchEnvironment(1, AppSettingsDataStore.flavor, requireActivity())
    }

    /**
     * 预览环境
     */
    private fun switchToPreviewEnv(view: View) {
        if (AppSettingsDataStore.evn == 2) {
            ToastUtils.show("当前为预览环境，无需切换")
            return
        }
        switchEnvironment(2, AppSettingsDataStore.flavor, requireActivity())
    }

    /**
     * 开发环境
     */
    private fun switchToDevEnv(view: View) {
        if (AppSettingsDataStore.evn == 0) {
            ToastUtils.show("当前为开发环境，无需切换")
            return
        }
        switchEnvironment(0, AppSettingsDataStore.flavor, requireActivity())
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onClearCacheClick(view: View) {
        ClipboardUtils.copyText(AppSettingsDataStore.pushToken)
        ToastUtils.showRes(R.string.copy_success)
    }
}
