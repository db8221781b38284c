/*
 * Inflates the login background layout and sets its close button to finish the given activity,
 * returning the binding with that listener already attached.
 */
package cn.daltefen.ipshanghai.ui.mine

import android.app.Activity
import android.view.LayoutInflater
import cn.daltefen.ipshanghai.databinding.ActivityLoginBackgroundComponentsBinding

/**
 * 背景绑定
 */
object LoginBackgroundBinder {
    fun inflateBinding(
        layoutInflater: LayoutInflater,
        sActivity: Activity
    ): ActivityLoginBackgroundComponentsBinding {
        return ActivityLoginBackgroundComponentsBinding.inflate(layoutInflater).apply {
            closeButton.setOnClickListener {
                sActivity.finish()
            }
        }
    }
}
