/*
 * An overlay for a picture tile that shows waiting, progress with a percentage, or a
 * failed-with-retry state, or hides itself. Each show method sets the view's visibility, text,
 * icon and progress bar together, so the last call fully decides how the mask looks.
 */
package cn.daltefen.ipshanghai.ui.publish.view.grouppicture

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import cn.daltefen.ipshanghai.databinding.PublishUploadStateMaskViewBinding

class UploadStateMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    companion object {
        const val TAG = "UploadStateMaskView"
    }

    private var binding: PublishUploadStateMaskViewBinding? = null

    init {
        val layoutInflater = (context as AppCompatActivity).layoutInflater
        // The two-argument inflate adds the layout's children directly into this view.
        binding = PublishUploadStateMaskViewBinding.inflate(layoutInflater, this)
    }

    fun showFailed() {
        // In the failed state the icon is shown and the progress bar is hidden and set back to 0.
        visibility = View.VISIBLE
        (binding?.content)?.text = "上传失败\n点击重试"
        (binding?.loadImage)?.visibility = View.VISIBLE
        (binding?.progress)?.visibility = View.GONE
        (binding?.progress)?.progress = 0
    }

    /**
     * Only the text and the view's own visibility change here. The next show call resets the icon
     * and the bar.
     */
    fun hideMask() {
        (binding?.content)?.text = ""
        visibility = View.GONE
    }

    fun showProgress(progress: Int) {
        // For example, 25 shows "25%" in the text and sets the bar to 25.
        visibility = View.VISIBLE
        (binding?.content)?.text = "正在上传\n$progress%"
        (binding?.loadImage)?.visibility = View.GONE
        (binding?.progress)?.visibility = View.VISIBLE
        (binding?.progress)?.progress = progress
    }

    /**
     * The waiting state hides both the icon and the bar and resets the bar to 0.
     */
    fun showWaiting() {
        visibility = View.VISIBLE
        (binding?.content)?.text = "等待上传"
        (binding?.loadImage)?.visibility = View.GONE
        (binding?.progress)?.visibility = View.GONE
        (binding?.progress)?.progress = 0
    }

}
