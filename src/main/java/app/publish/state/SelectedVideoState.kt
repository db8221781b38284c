/*
 * Applied to the publish screen binding, this state makes both videoCover and videoCoverClose
 * visible and touches nothing else.
 */
package app.publish.state

import android.view.View
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding

class SelectedVideoState : PublishState {
    override fun apply(rootView: ActivityPublishBinding) {
        rootView.apply {
            videoCover.visibility = View.VISIBLE
            videoCoverClose.visibility = View.VISIBLE
        }
    }
}
