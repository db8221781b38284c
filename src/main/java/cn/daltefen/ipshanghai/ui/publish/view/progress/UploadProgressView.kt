/*
 * Drives the upload progress widgets of the publish screen through the shared binding.
 * updateProgress hides the failure message and shows the bar with its percentage text.
 * showUploadFailure zeroes the bar, clears the text and shows the failure message. resetProgress
 * hides the bar and text, then shows the video operation area only when the stored
 * SelectCoverState has a video selected.
 */
package cn.daltefen.ipshanghai.ui.publish.view.progress

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.editstate.SelectCoverState
import cn.daltefen.ipshanghai.R
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding
import cn.daltefen.ipshanghai.ui.publish.ModelStore

class UploadProgressView(rootView: ActivityPublishBinding) {

    var binding = rootView
    private val context: Context by lazy { binding.root.context }

    /**
     * 展示视频上传失败界面逻辑
     */
    fun showUploadFailure() {
        binding.avPublishProgress.progress = 0
        binding.progressStr.text = ""
        binding.uploadFailureStr.isVisible = true
    }
    /**
     * 刷新视频上传进度条
     */
    fun updateProgress(progress: Int) {
        binding.uploadFailureStr.visibility = View.GONE
        binding.avPublishProgress.visibility = View.VISIBLE
        binding.progressStr.visibility = View.VISIBLE
        binding.avPublishProgress.progress = progress
        // A percent sign is appended after the resource string has been formatted with the
        // progress value.
        binding.progressStr.text = context.getString(R.string.publish_upload_progress, progress) + "%"
    }

    /**
     * 初始化进度条
     */
    fun resetProgress() {
        binding.progressStr.text = ""
        binding.avPublishProgress.progress = 0
        binding.progressStr.visibility = View.GONE
        binding.avPublishProgress.visibility = View.GONE

        // The !! throws if ModelStore holds no SelectCoverState, so that state must be stored
        // before resetProgress runs.
        if(ModelStore.instance.get(SelectCoverState::class.java)!!.selectVideo){
            binding.videoOperationRoot.visibility = View.VISIBLE
        }else{
            binding.videoOperationRoot.visibility = View.GONE
        }

    }
}
