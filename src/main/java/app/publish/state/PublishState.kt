package app.publish.state

import cn.daltefen.ipshanghai.databinding.ActivityPublishBinding

/**
 * One look of the publish screen: which of its media views it shows.
 */
interface PublishState {

    fun apply(rootView: ActivityPublishBinding)
}
