/*
 * Screen for publishing a work. It styles the status bar and title bar, creates a ModelStore bound
 * to this activity, and asks for confirmation before leaving whenever the store reports edits. The
 * title bar action and the back button share this check: a dialog appears only when isEdited
 * returns true, and otherwise the screen closes at once. The store is released in onDestroy, and
 * an analytics event is sent on every resume.
 */
package cn.daltefen.ipshanghai.ui.publish

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsHelper
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import com.gyf.immersionbar.ImmersionBar
import viewholder.ItemViewHolder

class PublishActivity : VBSwipeCompatActivity<ActivityPublishBinding>() {

    /**
     * Stays null until onSaveState runs with a binding; until then the null-safe checks treat the
     * screen as unedited and close without asking.
     */
    private var controller: ModelStore? = null

    override fun getGenericClass(): Class<ActivityPublishBinding> =
        ActivityPublishBinding::class.java

    override fun getLayoutResId(): Int = R.layout.B

    override fun onSaveState(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.t)
            .statusBarDarkFont(true)
            .init()

        binding?.run {
            val action = ItemViewHolder(actionBar.root)
            action.setTitle("发布作品")
            action.setOnActionClickListener { v: View ->

                if (controller?.isEdited() == true) {
                    AlertDialog.Builder(v.context)
                        .setMessage("确认退出发布吗？")
                        .setPositiveButton("确认") { _, _ ->
                            finish()
                        }
                        .setNegativeButton("取消", null)
                        .show()
                } else {
                    finish()
                }
            }
            action.setActionVisible(true)

            // apply runs init before the assignment, so the exit checks only ever see an
            // initialised store.
            controller = ModelStore(this).apply {
                init()
            }
        }
    }

    override fun onBackPressed() {
        if (controller?.isEdited() == true) {
            // Confirming hands over to the parent back handling, which closes the screen;
            // cancelling only dismisses the dialog.
            AlertDialog.Builder(this)
                .setMessage("确认退出发布吗？")
                .setPositiveButton("确认") { _, _ ->
                    super.onBackPressed()
                }
                .setNegativeButton("取消", null)
                .show()
        } else {
            super.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        controller?.release()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackSimpleEvent("7")
    }
}
