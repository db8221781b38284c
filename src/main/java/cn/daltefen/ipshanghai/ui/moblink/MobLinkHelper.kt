/*
 * Decides how an incoming MobLink LinkBody is opened by looking at the app's current activity list
 * from AppUtils. executeJumpFromLinkBody checks three cases in order: the list holds only the two
 * MobLink activity classes, the list is empty, or the list contains SplashActivity. In each of
 * those cases the body goes to AppRouter.openSplash. Otherwise navigateFromForwardType turns it
 * into a forward type and data map for AppRouter.dispatchForward. Every helper rereads the
 * activity list, so each check sees the list as it is at that moment.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.util.ArrayMap
import android.util.Log
import cn.bratetia.android.logger.Logger
import cn.bratetia.android.util.AppUtils
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.splash.SplashActivity
import com.mob.moblink.MobLinkActivity

class MobLinkHelper {

    /**
     * Canonical names of the library MobLinkActivity, the local MoblinkActivity and
     * SplashActivity, built on first use and compared against each activity's canonical name by
     * the stack checks below.
     */
    private val mobLinkActivityName by lazy {
        MobLinkActivity::class.java.canonicalName
    }
    private val moblinkActivityName by lazy {
        MoblinkActivity::class.java.canonicalName
    }
    private val splashActivityName by lazy {
        SplashActivity::class.java.canonicalName
    }

    /**
     * Returns true when every activity in the list is one of activityClassNames, stopping at the
     * first activity outside that set; an empty list also returns true. Unlike the private checks,
     * it compares Class.name rather than canonical names.
     */
    fun isTaskStackTop(): Boolean {
        var onlySpecifyActivity = true
        for (activity in AppUtils.getActivityList()) {
            val classJavaName = activity.javaClass.name
            Log.d(TAG, "isTaskStackTop, classJavaName:$classJavaName")
            if (classJavaName !in activityClassNames) {
                onlySpecifyActivity = false
                break
            }
        }
        Log.d(TAG, "isTaskStackTop, onlySpecifyActivity:$onlySpecifyActivity")
        return onlySpecifyActivity
    }

    /**
     * Scans the whole list and returns true if any activity's canonical name equals
     * SplashActivity's, wherever it sits in the list.
     */
    private fun hasSplashActivityInStack(): Boolean {
        var topActivityFromSplashActivity = false
        for (activity in AppUtils.getActivityList()) {
            if (activity.javaClass.canonicalName == splashActivityName) {
                topActivityFromSplashActivity = true
            }
        }
        return topActivityFromSplashActivity
    }

    private fun isStackEmpty(): Boolean {
        return AppUtils.getActivityList().isEmpty()
    }

    /**
     * True when no activity falls outside the two MobLink classes; as in isTaskStackTop, an empty
     * list gives true.
     */
    private fun isOnlyMoblinkActivity(): Boolean {
        var toActivityFromMobLinkActivity = true
        for (activity in AppUtils.getActivityList()) {
            if (mobLinkActivityName != activity.javaClass.canonicalName && moblinkActivityName != activity.javaClass.canonicalName) {
                toActivityFromMobLinkActivity = false
            }
        }
        Log.d(TAG, "isOnlyMoblinkActivity:$toActivityFromMobLinkActivity")
        return toActivityFromMobLinkActivity
    }

    /**
     * A null linkBody does nothing. Example: a list of just MoblinkActivity takes the first branch
     * and opens splash. A list of SplashActivity plus one other activity fails the first two
     * checks and opens splash through the third. A list with neither splash nor MobLink activities
     * reaches else and navigates directly.
     */
    fun executeJumpFromLinkBody(linkBody: LinkBody?) {
        Log.d(TAG, "executeJumpFromLinkBody, linkBody:$linkBody")
        if (linkBody != null) {
            Log.d(
                TAG,
                "executeJumpFromLinkBody, isNullOrEmptyStack:${isStackEmpty()}, hasSplashActivityFromStackActivity:${hasSplashActivityInStack()},toActivityFromMobLinkActivity:${isOnlyMoblinkActivity()}"
            )
            // The foreground activity is read only for logging and never affects which branch
            // runs.
            val activity = AppUtils.getForegroundActivity()
            val foregroundClassJavaName = activity?.javaClass?.canonicalName
            Log.d(TAG, "getForegroundActivity:$foregroundClassJavaName")

            when {
                isOnlyMoblinkActivity() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, toActivityFromMobLinkActivity")
                    // 只有 MobLinkActivity时，直接进入
                    AppRouter.openSplash(linkBody)
                }

                isStackEmpty() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, isNullOrEmptyStack")
                    AppRouter.openSplash(linkBody)
                }

                hasSplashActivityInStack() -> {
                    Log.d(TAG, "executeJumpFromLinkBody, topActivityFromSplashActivity")
                    AppRouter.openSplash(linkBody)
                }

                else -> {
                    Log.d(TAG, "executeJumpFromLinkBody, enter")
                    navigateFromForwardType(linkBody)
                }
            }
        }
    }

    companion object MobLinkHelperCompanion {
        const val TAG = "MobLinkHelper"
        /**
         * The first read of instance builds the helper under a lock; later reads return that same
         * object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MobLinkHelper()
        }

        val instance: MobLinkHelper get() = instanceLazy.value

        fun navigateFromForwardType(linkBody: LinkBody?) {
            Logger.print("navActivityFromForwardType ,linkBody:$linkBody")
            if (linkBody != null) {
                // A null forwardType falls back to 0. The same forwardId is stored under both the
                // contId and the webUrl keys.
                val forward = linkBody.forwardType?.toInt() ?: 0
                val forwardId = linkBody.forwardId
                val dataMap = ArrayMap<String, Any?>()
                dataMap["contId"] = forwardId
                dataMap["webUrl"] = forwardId
                dataMap["isComment"] = linkBody.isComment

                AppRouter.dispatchForward(forward, dataMap)
            }
        }

        val activityClassNames = arrayOf(
            SplashActivity::class.java.name,
            MoblinkActivity::class.java.name,
            MobLinkActivity::class.java.name
        )
    }
}
