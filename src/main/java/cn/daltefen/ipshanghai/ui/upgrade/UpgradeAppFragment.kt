/*
 * Shows an upgrade dialog whose text and controls depend on the upgradeType argument: 1 for a
 * normal upgrade, 0 for a forced one and 2 when a feature needs a newer version. The factory packs
 * the type, URL, description and version name into arguments, which are read in onAttach and when
 * views are bound. The download button passes the URL to DownloadService, and the close icon can
 * store the skipped version and notify the listener set through setUpgradeListener.
 */
package cn.daltefen.ipshanghai.ui.upgrade

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import cn.bratetia.android.toast.ToastUtils
import cn.bratetia.android.viewbinding.dialog.VBCompatDialog
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.FragmentUpgradeAppBinding
import cn.daltefen.ipshanghai.store.ProtoLoadConfigStore
import app.display.ScreenUtils

/**
 * DataDesc: 发起升级
 *
 */
class UpgradeAppFragment : VBCompatDialog<FragmentUpgradeAppBinding>() {
    private var upgradeListener: UpgradeListener? = null

    private var upgradeType: Int = 1

    interface UpgradeListener {
        fun onUpgradeConfirmed()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_upgrade_app

    override fun onAfterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindUpgradeInfo()
        bindListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument gives 0, the type that hides both the close icon and the container.
        upgradeType = arguments?.getInt("upgradeType") ?: 0
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists only from here on; in onAttach it was still null.
        dialog?.apply {
            setCancelable(false)
            // Returning true for KEYCODE_BACK consumes the back key, so with setCancelable(false)
            // the dialog can only be closed through its own buttons.
            setOnKeyListener { _, keyCode: Int, _ ->
                //拦截返回键
                keyCode == KeyEvent.KEYCODE_BACK
            }
            window?.apply {
                attributes = attributes.apply {
                    // Fixes the width at 271 dp, converted to pixels for the current screen.
                    width = ScreenUtils.dpToPx(271F, requireContext())
                }
            }
        }
    }

    override fun getGenericClass(): Class<FragmentUpgradeAppBinding> {
        return FragmentUpgradeAppBinding::class.java
    }

    /**
     * 绑定监听器
     *
     */
    private fun bindListeners() {
        binding?.apply {
            closeImage.setOnClickListener(this@UpgradeAppFragment::onCloseClick)
            downloadButton.setOnClickListener(this@UpgradeAppFragment::onDownloadClick)
            // This listener is set after the one above on the same view, so a close tap runs
            // onConfirmClick, which also notifies the listener.
            closeImage.setOnClickListener { view -> onConfirmClick(this, view) }
        }
    }

    /**
     * 关闭按钮点击
     *
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * 下载点击
     *
     */
    private fun onDownloadClick(view: View) {
        ToastUtils.show("开始下载，下载后请根据引导完成安装")
        // A missing URL becomes an empty string and is still passed to DownloadService.
        val url = arguments?.getString("downloadUrl") ?: ""
        // The dialog stays open for types 0 and 1 after the download starts; only type 2 closes
        // it.
        DownloadService.downloadUpdate(url)
        // 功能过低升级时关闭升级弹窗
        if (upgradeType == 2) {
            dismiss()
        }
    }

    /**
     * 点击事件
     *
     */
    private fun onConfirmClick(binding: FragmentUpgradeAppBinding, view: View) {
        // When the box is ticked, the version name from ProtoLoadConfigStore is saved through
        // setLeaveVersion before the dialog closes.
        if (binding.privacyCheckBox.isChecked) {
            //忽略本次更新
            ProtoLoadConfigStore.setLeaveVersion(ProtoLoadConfigStore.getAndroidVersion().versionName)
        }
        upgradeListener?.onUpgradeConfirmed()
        dismiss()
    }

    /**
     * 绑定升级信息
     *
     */
    @SuppressLint("SetTextI18n")
    private fun bindUpgradeInfo() {
        binding?.apply {
            // Any other upgradeType leaves the layout's default text and visibility unchanged.
            when (upgradeType) {
                // 普通升级
                1 -> {
                    //如果有说明文案
                    arguments?.getString("info")?.let(versionDescText::setText)
                    arguments?.getString("versionName")
                        ?.let { versionNameText.text = "发现新版本 $it" }
                    container.visibility = View.VISIBLE
                    closeImage.visibility = View.VISIBLE
                }
                //强制升级
                0 -> {
                    // With the close icon hidden and back and outside taps blocked in onStart, the
                    // download button is the only control left.
                    container.visibility = View.GONE
                    closeImage.visibility = View.GONE
                    versionNameText.text = "APP版本过低"
                    versionDescText.text = "当前无法继续使用APP，\n需立即升级。"
                    versionDescText.gravity = Gravity.CENTER
                }
                //功能过低升级
                2 -> {
                    container.visibility = View.GONE
                    closeImage.visibility = View.VISIBLE
                    versionNameText.text = "APP版本过低"
                    versionDescText.text = "当前功能无法使用，立即升级体验最新功能。"
                    versionDescText.gravity = Gravity.CENTER
                }
            }
        }
    }

    companion object Factory {
        fun newInstance(
            @UpgradeStatus whichType: Int,
            downloadUrl: String? = "",
            infoDesc: String? = "",
            newVersionName: String? = "",
        ): UpgradeAppFragment {
            val fragment = UpgradeAppFragment()
            val bundle = Bundle()
            bundle.putInt("upgradeType", whichType)
            bundle.putString("downloadUrl", downloadUrl)
            bundle.putString("versionName", newVersionName)
            bundle.putString("info", infoDesc)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Returns the same fragment so the call can be chained onto newInstance.
     */
    fun setUpgradeListener(listener: UpgradeListener): UpgradeAppFragment {
        this.upgradeListener = listener
        return this
    }
}
