/*
 * State that, applied to the publish screen binding, makes groupPictureScroll visible and touches
 * nothing else.
 */
package app.publish.state

import android.view.View
import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding

class SelectedGroupPhotoState : PublishState {
    override fun apply(rootView: ActivityPublishBinding) {
        rootView.apply {
            groupPictureScroll.visibility = View.VISIBLE
        }
    }
}
