/*
 * Applied to the publish screen binding, this state makes picCoverRoot visible and touches no
 * other view.
 */
package app.publish.state

import android.view.View
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding

class SelectedPhotoState : PublishState {
    override fun apply(rootView: ActivityPublishBinding) {
        rootView.apply {
            picCoverRoot.visibility = View.VISIBLE
        }
    }
}
