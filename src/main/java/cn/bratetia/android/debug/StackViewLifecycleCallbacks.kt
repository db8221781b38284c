/*
 * Shows a draggable StackView over each resumed activity and removes it when the activity pauses.
 * Views are found by the debug_stack_view id. They are added to or removed from
 * android.R.id.content only when that is a FrameLayout. Channel and environment are read from the
 * config once, when this object is created.
 */
package cn.bratetia.android.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import cn.bratetia.android.base.R
import cn.bratetia.android.logger.Logger

class StackViewLifecycleCallbacks(
    private val provider: StackViewConfig
) : Application.ActivityLifecycleCallbacks {

    private val channel = provider.getChannel()
    private val environment = provider.getEnvironment()

    /**
     * Removing the view on pause means each resume builds a fresh StackView, so a dragged position
     * does not survive leaving the activity.
     */
    override fun onActivityPaused(activity: Activity) {
        activity.findViewById<View>(R.id.debug_stack_view)?.also {
            if (activity.findViewById<View>(android.R.id.content) is FrameLayout) {
                (activity.findViewById<View>(android.R.id.content) as FrameLayout).removeView(it)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // A view with this id already in the hierarchy stops a second one from being added.
        if (activity.findViewById<View>(R.id.debug_stack_view) != null) {
            Logger.log("debug stack view not null")
            return
        }
        Logger.log("create debug stack view")
        activity.findViewById<View>(android.R.id.content)?.also {
            if (it is FrameLayout) {
                it.addView(StackView(activity).apply {
                    id = R.id.debug_stack_view
                    // The badge shows the channel on the first line and the environment on the
                    // second.
                    text = "$channel\n$environment"
                    listner = provider.getListener()
                })
            }
        }
        Logger.log("channel:$channel, environment:$environment")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
