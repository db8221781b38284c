/*
 * Shows whether the storage, camera and audio permission groups are fully granted, and lets the
 * user act on each row. At setup, each label is set to the allowed or not-allowed string by
 * running PermissionUtils.isAllGranted over that group's array. From then on the label text is the
 * row's state: a tap compares it with agreeText to choose between opening the app settings page
 * and calling requestPermissions. Only a grant callback rewrites a label, so the text and the real
 * permission state stay in step only through those callbacks.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.os.Bundle
import android.text.TextUtils

import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.util.PermissionUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.databinding.ActivityPrivacySettingsBinding
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.AUDIO_PERMISSIONS
import cn.daltefen.ipshanghai.utils.CAMERA_PERMISSIONS
import cn.daltefen.ipshanghai.utils.STORAGE_PERMISSIONS
import cn.daltefen.ipshanghai.utils.requestPermissions
import cn.daltefen.ipshanghai.R

import com.gyf.immersionbar.ImmersionBar

import viewholder.ItemViewHolder

class PrivacySettingsActivity : VBSwipeCompatActivity<ActivityPrivacySettingsBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_privacy_settings
    }

    /**
     * Runs the whole screen setup in order: status bar styling first, then the action bar, the
     * three labels and their click handlers. The last three all sit inside binding?.run, so
     * nothing is wired if the binding is null.
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.status_bar_color)
            .statusBarDarkFont(true)
            .init()
        binding?.run {
            ItemViewHolder(actionBar.root).run {
                setTitle(getString(R.string.privacy_settings_title))
                setOnBackClickListener {
                    finish()
                }
                setBackVisible(true)
            }
            privacyPolicyButton.setOnClickListener { AppRouter.openPrivacyPolicy() }
            // Both strings are read once and reused, because each click handler decides a row's
            // state by comparing its current label with this exact agreeText value.
            val agreeText = resources.getString(R.string.privacy_permission_allowed)
            val disagreeText = resources.getString(R.string.privacy_permission_not_allowed)
            // Labels are computed only here. Afterwards they change only when a request callback
            // below reports a grant, so a permission changed in system settings is not shown until
            // this method runs again.
            photoSetting.text =
                if (PermissionUtils.isAllGranted(
                        this@PrivacySettingsActivity, *STORAGE_PERMISSIONS
                    )
                ) {
                    agreeText
                } else {
                    disagreeText
                }
            // Camera and audio follow the same all-or-nothing rule: if any permission in the array
            // is missing, the row shows disagreeText.
            cameraSetting.text =
                if (PermissionUtils.isAllGranted(this@PrivacySettingsActivity, *CAMERA_PERMISSIONS)
                ) {
                    agreeText
                } else {
                    disagreeText
                }
            audioSetting.text =
                if (PermissionUtils.isAllGranted(this@PrivacySettingsActivity, *AUDIO_PERMISSIONS)) {
                    agreeText
                } else {
                    disagreeText
                }

            photoContainer.setOnClickListener {
                // A granted row never asks again or revokes anything. It only opens this app's
                // system settings page.
                if (TextUtils.equals(photoSetting.text, agreeText)) {
                    AppUtils.startActivity(AppUtils.getSettingsIntent())
                } else {
                    // A plain denial leaves the label as disagreeText, so the next tap asks again.
                    // Only a permanent denial, which the system no longer prompts for, falls
                    // through to the settings page.
                    requestPermissions("3") { granted ->
                        if (granted) {
                            photoSetting.text = agreeText
                        } else if (PermissionUtils.isAnyPermanentlyDenied(
                                this@PrivacySettingsActivity, *STORAGE_PERMISSIONS
                            )
                        ) {
                            AppUtils.startActivity(AppUtils.getSettingsIntent())
                        }
                    }
                }
            }
            // Works like the photo row, but with CAMERA_PERMISSIONS. Only the argument to
            // requestPermissions and the array used for the permanent-denial check differ.
            cameraContainer.setOnClickListener {
                if (TextUtils.equals(cameraSetting.text, agreeText)) {
                    AppUtils.startActivity(AppUtils.getSettingsIntent())
                } else {
                    requestPermissions("2") { granted ->
                        if (granted) {
                            cameraSetting.text = agreeText
                        } else if (PermissionUtils.isAnyPermanentlyDenied(
                                this@PrivacySettingsActivity, *CAMERA_PERMISSIONS
                            )
                        ) {
                            AppUtils.startActivity(AppUtils.getSettingsIntent())
                        }
                    }
                }
            }
            // Works like the photo row, but with AUDIO_PERMISSIONS for the permanent-denial check
            // and its own argument to requestPermissions.
            audioContainer.setOnClickListener {
                if (TextUtils.equals(audioSetting.text, agreeText)) {
                    AppUtils.startActivity(AppUtils.getSettingsIntent())
                } else {
                    requestPermissions("4") { granted ->
                        if (granted) {
                            audioSetting.text = agreeText
                        } else if (PermissionUtils.isAnyPermanentlyDenied(
                                this@PrivacySettingsActivity, *AUDIO_PERMISSIONS
                            )
                        ) {
                            AppUtils.startActivity(AppUtils.getSettingsIntent())
                        }
                    }
                }
            }
        }
    }

    override fun getGenericClass(): Class<ActivityPrivacySettingsBinding> {
        return ActivityPrivacySettingsBinding::class.java
    }
}
