package app.publish.state

import android.view.View
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding

/**
 * Sets publish screen visibility from one PublishState at a time.
 */
class PublishViewController(rootView: ActivityPublishBinding) {
    var binding: ActivityPublishBinding = rootView
    var state: PublishState? = null
    private fun hideMediaViews() {
        binding.apply {
            pic.visibility = View.GONE
            video.visibility = View.GONE
            groupPic.visibility = View.GONE
        }
    }

    fun showMediaViews() {
        binding.apply {
            pic.visibility = View.VISIBLE
            video.visibility = View.VISIBLE
            groupPic.visibility = View.VISIBLE
            videoCover.visibility = View.GONE
            videoCoverClose.visibility = View.GONE
            picCoverRoot.visibility = View.GONE
            videoOperationRoot.visibility = View.GONE
            groupPictureScroll.visibility = View.GONE
            avPublishProgress.visibility = View.GONE
            progressStr.visibility = View.GONE
            uploadFailureStr.visibility = View.GONE
        }
    }

    /**
     * Takes effect only on the next applyState call.
     */
    fun setCurrentState(state: PublishState?) {
        this.state = state
    }

    /**
     * Reset first, then let the state show its views. hideMediaViews runs last, so with a state
     * pic, video and groupPic end GONE. A null state leaves only the reset.
     */
    fun applyState() {
        showMediaViews()
        this.state?.apply(binding) ?: return
        hideMediaViews()
    }
}
