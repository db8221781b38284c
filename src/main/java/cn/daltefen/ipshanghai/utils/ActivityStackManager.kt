/*
 * Finishes extra instances of an activity class shortly after one of its instances starts.
 * register hooks a lifecycle callback into the application, and each onActivityStarted schedules a
 * check 300 ms later on the main thread. That check reads the activity list from AppUtils and
 * finishes every duplicate of the started class except the last one in the list. For the listed
 * work detail and collection classes, the first one in the list is kept as well, and PushActivity
 * is never touched.
 */
package cn.daltefen.ipshanghai.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cn.bratetia.android.util.AppUtils
import cn.bratetia.android.viewbinding.activity.VBSwipeCompatActivity
import cn.daltefen.ipshanghai.push.PushActivity
import cn.daltefen.ipshanghai.ui.work.ImageWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.audio.AudioWorksDetailActivity
import cn.daltefen.ipshanghai.ui.work.collection.audio.AudioCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.image.ImageCollectionActivity
import cn.daltefen.ipshanghai.ui.work.collection.video.VideoCollectionActivity
import cn.daltefen.ipshanghai.ui.work.video.VideoWorksDetailActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Activity 实例需要唯一的机制，防止其被多次拉起
 */
object ActivityStackManager {

    private object LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            // Each start schedules exactly one check. The returned Disposable is not stored, so a
            // scheduled check cannot be cancelled.
            Single.timer(300, TimeUnit.MILLISECONDS)
                // 切换到主线程接收
                .observeOn(AndroidSchedulers.mainThread())
                // 监听
                .subscribe { finishDuplicatesOf(activity.javaClass) }
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val ignoredActivities = arrayOf<Class<*>>(PushActivity::class.java)

    private val workActivities = arrayOf<Class<out VBSwipeCompatActivity<out ViewBinding>>>(
        ImageWorksDetailActivity::class.java,
        VideoWorksDetailActivity::class.java,
        AudioWorksDetailActivity::class.java,
        ImageCollectionActivity::class.java,
        VideoCollectionActivity::class.java,
        AudioCollectionActivity::class.java,
    )

    /**
     * A match needs exactly the same runtime class as activityClass, so subclasses are not
     * counted. Example: with instances A1, A2 and A3 listed in that order, a work class keeps A1
     * and A3 and finishes A2, while any other class keeps only A3.
     */
    private fun finishDuplicatesOf(activityClass: Class<*>){
        if (ignoredActivities.any { it == activityClass }) return
        val activityList = AppUtils.getActivityList()
        // A list with fewer than two activities cannot hold a duplicate of anything.
        if (activityList.size <= 1) return
        val filterActivities = activityList.filter {
            it.javaClass == activityClass
        }
        if (filterActivities.size <= 1) return
        // Work detail and collection screens may keep one extra instance: the first in the list,
        // below the last one.
        val allowOne = workActivities.any { it == activityClass }
        val topActivity = filterActivities[filterActivities.size - 1]
        val bottomActivity = filterActivities[0]
        filterActivities.forEach {
            if (it == topActivity) {
                return@forEach
            }
            if (it == bottomActivity) {
                if (!allowOne) AppUtils.finishActivity(it)
            } else {
                AppUtils.finishActivity(it)
            }
        }
    }

    /**
     * No duplicates are finished until this has registered the callback with the application.
     */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(LifecycleCallbacks)
    }
}
