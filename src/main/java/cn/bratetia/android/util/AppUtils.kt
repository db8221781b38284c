package cn.bratetia.android.util

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.annotation.AnimRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import app.ui.view.removeWhitespace
import cn.bratetia.android.logger.Logger
import java.io.File
import java.lang.ref.WeakReference
import java.util.LinkedList

object AppUtils {
    /**
     * Touched only from lifecycle callbacks and from the methods here, and not synchronized.
     * Lifecycle callbacks run on the main thread.
     */
    private val activityStack = LinkedList<Activity>()
    /**
     * Non-null only between an activity's resume and its own pause, and held weakly. Between
     * screens it is null, so callers fall back to activityStack or the Application.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Set once by init(). Read through app, which throws while it is still null.
     */
    private var application: Application? = null

    /**
     * 获取栈顶的 Activity；当前获取的要求必须是在前台的 Activity
     * 否则是 top ActivityList 顶部
     * get top activity or null
     *
     *
     * 该方法获取的 top activity 并不是上一次调用的，要求 activity 必须是 resumed
     *
     * @return top activity
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
            // The resumed activity wins. Otherwise the newest created activity is returned, which
            // may be paused or in the middle of finishing.
            currentActivityRef?.get()?.let { return it }
            if (activityStack.size > 0) {
                return activityStack[activityStack.size - 1]
            }
            return null
        }

    /**
     * 获取栈顶的 Activity；如果没有，则以 Application 代替,但该方式不适合跳转弹出框
     * 该方法获取的 top activity 并不是上一次调用的，要求 activity 必须是 resumed
     *
     * @return An instance of top activity or the Application.
     */
    @JvmStatic
    fun getTopActivityOrApp(): Context = currentActivityRef?.get() ?: app

    /**
     * 安装 App
     * install app
     *
     * @param file The file.
     * @param authority The authority of FileProvider.
     */
    @JvmStatic
    fun installApp(file: File?, authority: String?) {
        // Nothing is started when FileUtils.isFileExists reports false. The intent goes straight
        // to app.startActivity and does not pass through startIntentInternal, so no flag is added
        // here.
        if (!FileUtils.isFileExists(file)) return
        app.startActivity(IntentUtils.getInstallAppIntent(file, authority))
    }

    /**
     * 判断 App 是否安装
     * if app installed
     *
     * @param packageName The name of the package.
     * @return `true`: yes<br></br>`false`: no
     */
    @JvmStatic
    fun isAppInstalled(packageName: String?): Boolean {
        // Blank names short-circuit to false without a package query.
        return !packageName.isNullOrBlank() && IntentUtils.resolvePackage(packageName) != null
    }

    /**
     * 判断 App 是否安装
     * if app installed
     *
     * @param packageNames The name of the package.
     * @return `true`: yes<br></br>`false`: no
     */
    @JvmStatic
    fun isAnyAppInstalled(vararg packageNames: String): Boolean {
        // Stops at the first installed package, and an empty argument list gives false.
        for (packageName in packageNames) {
            if (isAppInstalled(packageName)) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun init(app: Application) {
        // Callbacks are registered here, so any activity created before init() is never added to
        // activityStack. Call this from Application.onCreate before any activity starts.
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        application = app
    }

    /**
     * 退出应用
     * exit app
     */
    @JvmStatic
    fun exitApp() {
        // Reverse order so removeAt(i) never shifts an index that has not been visited yet.
        // Removal happens here directly, unlike the finish helpers, because the process ends
        // before any destroyed callback could run.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()//销毁Activity
            activityStack.removeAt(i)//将销毁掉的Activity从list中移除
        }
        // Ends the process, so no code after this call runs.
        System.exit(0)
    }

    /**
     * 结束所有Activity
     * Finish all activities.
     */
    @JvmStatic
    fun finishAll() {
        finishAllActivities(false)
    }

    /**
     * 获取应用程序名称
     * get the name of application
     *
     * @return the name of application
     */
    fun getAppName(): String? {
        return getAppNameByPackage(app.packageName)
    }

    /**
     * 获取应用程序名称
     *
     * @param packageName The name of the package.
     * @return the name of application
     */
    fun getAppNameByPackage(packageName: String?): String? {
        // Null for a blank name or an unknown package. Otherwise the label is loaded in the
        // device's current locale.
        if (packageName.isNullOrBlank()) return null
        return try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            pi?.applicationInfo?.loadLabel(pm)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取包名
     * get the package name of application
     *
     * @return the package name of application
     */
    @JvmStatic
    fun getAppPackageName(): String {
            // Returns an empty string instead of null, so callers need no null check.
            val packageName = app.packageName
            return if (packageName == null) {
                ""
            } else {
                packageName
            }
        }

    /**
     * 获取版本码
     * get the version code of application
     *
     * @return the version code of application
     */
    @JvmStatic
    val appVersionCode: Int
        get() = getVersionCodeByPackage(app.packageName)

    @JvmStatic
    fun getVersionCodeByPackage(packageName: String?): Int {
        // -1 means a blank name or a package that is not installed. Installed packages do not
        // report it.
        if (packageName.isNullOrBlank()) return -1
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)
            // Reads the deprecated int versionCode, which leaves out the major part used by
            // getLongVersionCodeByPackage.
            return if (pi == null) -1 else pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1
    }

    @JvmStatic
    fun getAppLongVersionCode(): Long = getLongVersionCodeByPackage(app.packageName)

    /**
     * 获取版本码
     * get the version code of application
     *
     * @return the version code of application
     */
    fun getLongVersionCodeByPackage(packageName: String?): Long {
        // -1 covers blank input, a missing package or a null PackageInfo.
        if (packageName.isNullOrBlank()) return -1
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(packageName, 0)

            // From API 28, longVersionCode packs versionCodeMajor into the upper 32 bits. Example:
            // major 1 and versionCode 5 give 4294967301. Older releases have only the int
            // versionCode, widened here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (pi != null) return pi.longVersionCode
            } else if (pi != null) {
                @Suppress("DEPRECATION")
                return pi.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return -1L
    }

    /**
     * 获取版本名称
     * get the version name
     *
     * @return the version name
     */
    @JvmStatic
    fun getAppVersionName(): String {
        return getVersionNameByPackage(app.packageName)
    }

    /**
     * 获取版本名称
     * get the version name
     *
     * @param packageName The name of the package.
     * @return the version name
     */
    fun getVersionNameByPackage(packageName: String?): String {
        val normalized = packageName.removeWhitespace()
        if (normalized.isNullOrBlank()) return ""
        try {
            val pm = app.packageManager
            val pi = pm.getPackageInfo(normalized, 0)
            return pi?.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 启动 App
     * launch app
     *
     * @param packageName The name of the package.
     */
    @JvmStatic
    fun launchApp(packageName: String?) {
        if (packageName.isNullOrBlank()) return
        // Blank names are ignored. Like installApp, this starts directly from the Application.
        app.startActivity(IntentUtils.getLaunchAppIntent(packageName))
    }

    /**
     * 重启 App
     * relaunch app
     */
    fun restartApp() {
        // Starts the app's launch intent again. Activities already open are not finished here.
        launchApp(app.packageName)
    }

    /**
     * 获取所有已打开的 Activity
     * return all of opened activity
     *
     * @return the list of opened activity
     */
    @JvmStatic
    fun getActivityList(): LinkedList<Activity> {
        // Returns the live tracking list, not a copy. Changing it changes what every finish and
        // lookup helper sees.
        return activityStack
    }

    /**
     * 判断 activity 是否在堆栈中
     * is activity in stack
     *
     * @param activity The activity.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isActivityInStack(activity: Activity): Boolean {
        for (aActivity in activityStack) {
            if (aActivity == activity) {
                return true
            }
        }
        return false
    }

    /**
     * 判断 activity 是否在堆栈中
     * is activity in stack
     *
     * @param clz The class of activity.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isActivityClassInStack(clz: Class<*>): Boolean {
        for (aActivity in activityStack) {
            // Exact class match. A subclass of clz does not count.
            if (clz == aActivity.javaClass) {
                return true
            }
        }
        return false
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     */
    fun startActivity2(activity: Activity, clz: Class<*>) {
        // Builds an explicit component from the activity's own package and the class name, so the
        // target must be declared in this app.
        startComponentActivity(activity, null, activity.packageName, clz.name, null)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param options An ActivityOptions specifying how to present this
     */
    fun startActivityOptions(activity: Activity, clz: Class<*>, options: Bundle) {
        startComponentActivity(activity, null, activity.packageName, clz.name, options)
    }

    /**
     * 启动 Activity 带动画
     * launch Activity
     *
     * @param activity The activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityAnim(activity: Activity, clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(activity, null, activity.packageName, clz.name, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param elements The views of the shared elements to transfer to the shared
     * element Activity.
     */
    fun startActivitySharedElements(activity: Activity, clz: Class<*>, vararg elements: View) {
        startComponentActivity(activity, null, activity.packageName, clz.name, makeSceneTransitionBundle(activity, *elements))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     */
    fun startActivityWithExtras(extras: Bundle, activity: Activity, clz: Class<*>) {
        startComponentActivity(activity, extras, activity.packageName, clz.name, null)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param options An ActivityOptions specifying how to present this
     */
    fun startActivityWithExtrasOptions(extras: Bundle, activity: Activity, clz: Class<*>, options: Bundle) {
        startComponentActivity(activity, extras, activity.packageName, clz.name, options)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityWithExtrasAnim(extras: Bundle, activity: Activity, clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(activity, extras, activity.packageName, clz.name, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param elements The views of the shared elements to transfer to the shared
     * element Activity.
     */
    fun startActivityWithExtrasSharedElements(extras: Bundle, activity: Activity, clz: Class<*>, vararg elements: View) {
        startComponentActivity(activity, extras, activity.packageName, clz.name, makeSceneTransitionBundle(activity, *elements))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     */
    fun startActivityByName(activity: Activity, pkg: String, cls: String) {
        startComponentActivity(activity, null, pkg, cls, null)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityByNameAnim(activity: Activity, pkg: String, cls: String, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(activity, null, pkg, cls, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param options An ActivityOptions specifying how to present this
     */
    fun startActivityByNameOptions(activity: Activity, pkg: String, cls: String, options: Bundle) {
        startComponentActivity(activity, null, pkg, cls, options)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param elements The views of the shared elements to transfer to the shared
     * element Activity.
     */
    fun startActivityByNameSharedElements(activity: Activity, pkg: String, cls: String, vararg elements: View) {
        startComponentActivity(activity, null, pkg, cls, makeSceneTransitionBundle(activity, *elements))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     */
    fun startActivityWithExtrasByName(extras: Bundle, activity: Activity, pkg: String, cls: String) {
        startComponentActivity(activity, extras, pkg, cls, null)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityWithExtrasByNameAnim(extras: Bundle, activity: Activity, pkg: String, cls: String, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(activity, extras, pkg, cls, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param options An ActivityOptions specifying how to present this
     */
    fun startActivityWithExtrasByNameOptions(extras: Bundle, activity: Activity, pkg: String, cls: String, options: Bundle) {
        startComponentActivity(activity, extras, pkg, cls, options)
    }

    /**
     * 启动 Activity
     * launch Activity
     *
     * @param extras The Bundle of extras to add to this intent.
     * @param activity The activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param elements The views of the shared elements to transfer to the shared
     * element Activity.
     */
    fun startActivityWithExtrasByNameSharedElements(extras: Bundle, activity: Activity, pkg: String, cls: String, vararg elements: View) {
        startComponentActivity(activity, extras, pkg, cls, makeSceneTransitionBundle(activity, *elements))
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param activity The activity.
     * @param intents The Intents describing the activities to be started.
     */
    fun startAllActivitiesFromActivity(activity: Activity, intents: Array<Intent>) {
        startAllActivities(intents, activity, null)
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param activity The activity.
     * @param intents The Intents describing the activities to be started.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startAllActivitiesAnim(activity: Activity, intents: Array<Intent>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startAllActivities(intents, activity, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param activity The activity.
     * @param intents The Intents describing the activities to be started.
     * @param options An ActivityOptions specifying how to present the activity.
     */
    fun startAllActivitiesOptions(activity: Activity, intents: Array<Intent>, options: Bundle) {
        startAllActivities(intents, activity, options)
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param intents The Intents describing the activities to be started.
     */
    fun startAllActivitiesFromContext(context: Context, intents: Array<Intent>) {
        startAllActivities(intents, context, null)
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param intents The Intents describing the activities to be started.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startAllActivitiesFromContextAnim(context: Context, intents: Array<Intent>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startAllActivities(intents, context, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 启动所有 Activity
     * start all Activity
     *
     * @param intents The Intents describing the activities to be started.
     * @param options An ActivityOptions specifying how to present the activity.
     */
    fun startAllActivitiesFromContextOptions(context: Context, intents: Array<Intent>, options: Bundle) {
        startAllActivities(intents, context, options)
    }

    /**
     * 获取 Activity 类名
     * get class of activity
     *
     * @param context Context
     * @param packageName The name of the package.
     * @return Activity class name
     */
    fun getLaunchActivityName(context: Context, packageName: String): String? {
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val pm = context.packageManager
        // Lists launcher entry points of all apps and returns the first one that belongs to
        // packageName.
        val resolveInfoList = pm.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfoList) {
            if (resolveInfo.activityInfo.packageName == packageName) {
                return resolveInfo.activityInfo.name
            }
        }
        // When no launcher activity of the package is found, this returns a marker string
        // beginning with "no " instead of null. Callers must check for it before using the result
        // as a class name.
        return "no $packageName"
    }

    /**
     * 回到桌面
     * Return the desktop.
     *
     * @param context Context
     */
    fun launchHome(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        startIntentFromContext(context, intent)
    }

    /**
     * 判断 Activity 是否存在
     * is activity exists
     *
     * @param context Context
     * @param packageName The name of the package.
     * @param className The name of the class.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isActivityExists(context: Context, packageName: String, className: String): Boolean {
        val intent = Intent()
        intent.setClassName(packageName, className)
        // The activity counts as existing only when all three package manager lookups find it.
        return !(context.packageManager.resolveActivity(intent, 0) == null ||
                intent.resolveActivity(context.packageManager) == null ||
                context.packageManager.queryIntentActivities(intent, 0).size == 0)
    }

    /**
     * 判断 Intent 是否有效
     * is intent available
     *
     * @param action The action of the intent.
     * @param category The category of the intent.
     * @return `true`: yes<br></br>`false`: no
     */
    fun isIntentAvailable(action: String?, category: String?): Boolean {
        val intent = Intent(action)
        intent.addCategory(category)
        val pm = app.packageManager
        // Resolves against the app's own PackageManager, whatever context the caller holds.
        return pm.resolveActivity(intent, 0) != null
    }

    /**
     * 使用栈顶 Activity（没有则用 Application）跳转
     * start activity by intent from the top activity or the application
     *
     * @param intent The description of the activity to start.
     */
    @JvmStatic
    fun startIntentWithTopContext(intent: Intent) {
        // Uses the resumed activity when there is one, so no NEW_TASK flag is added in that case.
        startIntentInternal(intent, getTopActivityOrApp(), null)
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param activity The activity.
     * @param intent The description of the activity to start.
     */
    fun startIntent(activity: Activity, intent: Intent) {
        startIntentInternal(intent, activity, null)
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param activity The activity.
     * @param options An ActivityOptions specifying how to present the activity.
     * @param intent The description of the activity to start.
     */
    fun startIntentOptions(activity: Activity, intent: Intent, options: Bundle) {
        startIntentInternal(intent, activity, options)
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param activity The activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     * @param intent The description of the activity to start.
     */
    fun startIntentAnim(activity: Activity, intent: Intent, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startIntentInternal(intent, activity, makeCustomAnimBundle(activity, enterAnim, exitAnim))
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param activity The activity.
     * @param intent The description of the activity to start.
     * @param elements The views of the shared elements to transfer to the shared
     * element Activity.
     */
    fun startIntentSharedElements(activity: Activity, intent: Intent, vararg elements: View) {
        startIntentInternal(intent, activity, makeSceneTransitionBundle(activity, *elements))
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param intent The description of the activity to start.
     */
    fun startIntentFromContext(context: Context, intent: Intent) {
        startIntentInternal(intent, context, null)
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param intent The description of the activity to start.
     * @param options An ActivityOptions specifying how to present the activity.
     */
    fun startIntentFromContextOptions(context: Context, intent: Intent, options: Bundle) {
        startIntentInternal(intent, context, options)
    }

    /**
     * 跳转到对应的 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param intent The description of the activity to start.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startIntentFromContextAnim(context: Context, intent: Intent, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startIntentInternal(intent, context, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 跳转到对应的 AActivity
     * start activity by intent
     *
     * @param context Context.
     * @param extras The Bundle of extras to add to this intent.
     * @param cls The name of the class.
     */
    fun startActivityWithExtrasByNameFromContext(context: Context, extras: Bundle, pkg: String, cls: String) {
        startComponentActivity(context, extras, pkg, cls, null)
    }

    /**
     * 跳转到对应的 AActivity
     * start activity by intent
     *
     * @param context Context.
     * @param extras The Bundle of extras to add to this intent.
     * @param cls The name of the class.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityWithExtrasByNameFromContextAnim(context: Context, extras: Bundle, pkg: String, cls: String, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(context, extras, pkg, cls, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 跳转到 AActivity
     * start activity by intent
     *
     * @param context Context
     * @param extras The Bundle of extras to add to this intent.
     * @param clz The class by activity.
     */
    fun startActivityWithExtrasFromContext(context: Context, extras: Bundle, clz: Class<*>) {
        startComponentActivity(context, extras, context.packageName, clz.name, null)
    }

    /**
     * 跳转到 AActivity
     * start activity by intent
     *
     * @param context Context
     * @param extras The Bundle of extras to add to this intent.
     * @param clz The class by activity.
     * @param options An ActivityOptions specifying how to present this
     */
    fun startActivityWithExtrasFromContextOptions(context: Context, extras: Bundle, clz: Class<*>, options: Bundle) {
        startComponentActivity(context, extras, context.packageName, clz.name, options)
    }

    /**
     * 跳转到 AActivity
     * start activity by intent
     *
     * @param context Context
     * @param extras The Bundle of extras to add to this intent.
     * @param clz The class by activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityWithExtrasFromContextAnim(context: Context, extras: Bundle, clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(context, extras, context.packageName, clz.name, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 通过 className 启动 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     */
    fun startActivityByNameFromContext(context: Context, pkg: String, cls: String) {
        startComponentActivity(context, null, pkg, cls, null)
    }

    /**
     * 通过 className 启动 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityByNameFromContextAnim(context: Context, pkg: String, cls: String, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(context, null, pkg, cls, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 通过 className 启动 Activity
     * start activity by intent
     *
     * @param context Context.
     * @param options An ActivityOptions specifying how to present the activity.
     * @param pkg The name of the package.
     * @param cls The name of the class.
     */
    fun startActivityByNameFromContextOptions(context: Context, pkg: String, cls: String, options: Bundle) {
        startComponentActivity(context, null, pkg, cls, options)
    }

    /**
     * 通过 Class 启动 Activity
     * start activity by intent
     *
     * @param context The context.
     * @param clz The activity to start.
     */
    fun startActivityFromContext(context: Context, clz: Class<*>) {
        startComponentActivity(context, null, context.packageName, clz.name, null)
    }

    /**
     * 通过 Class 启动 Activity
     * start activity by intent
     *
     * @param context The context.
     * @param clz The activity to start.
     * @param options An ActivityOptions specifying how to present this activity.
     */
    fun startActivityFromContextOptions(context: Context, clz: Class<*>, options: Bundle) {
        startComponentActivity(context, null, context.packageName, clz.name, options)
    }

    /**
     * 通过 Class 启动 Activity
     * start activity by intent
     *
     * @param context The context.
     * @param clz The activity to start.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun startActivityFromContextAnim(context: Context, clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        startComponentActivity(context, null, context.packageName, clz.name, makeCustomAnimBundle(context, enterAnim, exitAnim))
    }

    /**
     * 获取对应的 Activity
     * get activity or null by class
     *
     * @param clz The class of activity.
     * @return Activity or null
     */
    fun getActivityByClass(clz: Class<*>): Activity? {
        // Searches from the oldest entry, so with duplicates this returns the first created
        // instance, not the one finishOtherActivities keeps.
        for (i in activityStack.indices) {
            if (clz == activityStack[i].javaClass) {
                return activityStack[i]
            }
        }
        return null
    }

    /**
     * 结束当前 Activity
     * finish current activity
     *
     * @param activity The activity.
     */
    fun finishActivity(activity: Activity) {
        finishActivityWithFlag(activity, false)
    }

    /**
     * 结束当前 Activity
     * finish current activity
     *
     * @param activity The activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun finishActivityAnim(activity: Activity, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        // overridePendingTransition must follow finish() directly to replace its close animation.
        activity.finish()
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * 结束对应 Activity
     * finish activity by class
     *
     * @param clz The class of activity.
     */
    fun finishActivityByClass(clz: Class<*>) {
        finishActivitiesByClass(clz, false)
    }

    /**
     * 结束对应 Activity
     * finish activity by class
     *
     * @param clz The class of activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun finishActivityByClassAnim(clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        // Finishes every instance of exactly clz, each with the given transition.
        for (i in activityStack.indices) {
            if (clz == activityStack[i].javaClass) {
                val activity = activityStack[i]
                activity.finish()
                activity.overridePendingTransition(enterAnim, exitAnim)
            }
        }
    }

    /**
     * 结束所有 Activity
     * finish all activities
     *
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun finishAllActivitiesAnim(@AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        // Same top-down order as finishAllActivities, with a custom transition for each activity.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()
            activity.overridePendingTransition(enterAnim, exitAnim)
        }
    }

    /**
     * 结束其他 Activity
     * finish other activity
     *
     * @param clz THe class of activity.
     */
    fun finishOtherActivities(clz: Class<*>) {
        finishOtherActivitiesWithFlag(clz, false)
    }

    /**
     * 结束其他 Activity
     * finish other activity
     *
     * @param clz THe class of activity.
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     */
    fun finishOtherActivitiesAnim(clz: Class<*>, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int) {
        var find = false
        // Keeps the newest instance of clz and finishes older ones of the same class with the
        // given animation. Other classes are left alone.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            if (clz == aActivity.javaClass) {
                if (find) {
                    finishActivityAnim(aActivity, enterAnim, exitAnim)
                } else {
                    find = true
                }
            }
        }
    }

    /**
     * to class Activity
     * finish to activity
     *
     * @param clz THe class of activity.
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToClass(clz: Class<*>, isIncludeSelf: Boolean): Boolean {
        return finishToClassWithFlags(clz, isIncludeSelf, false)
    }

    /**
     * to class Activity
     * finish to activity
     *
     * @param clz The class of activity.
     * @param isIncludeSelf True: finish top, False: finish current top
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToClassAnim(clz: Class<*>, isIncludeSelf: Boolean, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int): Boolean {
        // Same top-down walk as finishToClassWithFlags, with the given transition instead of none.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            val itClz: Class<*> = aActivity.javaClass
            if (clz == itClz) {
                if (isIncludeSelf) {
                    finishActivityAnim(aActivity, enterAnim, exitAnim)
                }
                return true
            } else {
                finishActivityAnim(aActivity, enterAnim, exitAnim)
            }
        }
        return false
    }

    /**
     * to activity
     * finish to activity
     *
     * @param activity The activity.
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToActivity(activity: Activity, isIncludeSelf: Boolean): Boolean {
        return finishToActivityWithFlags(activity, isIncludeSelf, false)
    }

    /**
     * to activity
     * finish to activity
     *
     * @param activity The activity.
     * @param isIncludeSelf True: finish top, False: finish current top
     * @param enterAnim enter animation resId
     * @param exitAnim exit animation resId
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToActivityAnim(activity: Activity, isIncludeSelf: Boolean, @AnimRes enterAnim: Int, @AnimRes exitAnim: Int): Boolean {
        // Same top-down walk as finishToActivityWithFlags, with the given transition applied after
        // each finish.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            if (aActivity == activity) {
                if (isIncludeSelf) {
                    finishActivityAnim(aActivity, enterAnim, exitAnim)
                }
                return true
            } else {
                finishActivityAnim(aActivity, enterAnim, exitAnim)
            }
        }
        return false
    }

    private fun startAllActivities(intents: Array<Intent>, context: Context, options: Bundle?) {
        // Each intent in the caller's array gets the flag when the context is not an Activity, and
        // the array is changed in place.
        if (context !is Activity) {
            for (intent in intents) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        // A null options bundle picks the overload without options rather than passing null.
        if (options != null) {
            context.startActivities(intents, options)
        } else {
            context.startActivities(intents)
        }
    }

    private fun startIntentInternal(intent: Intent, context: Context, options: Bundle?) {
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or the framework can reject the start. The flag is added to the
        // caller's own Intent object.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (options != null) {
            context.startActivity(intent, options)
        } else {
            context.startActivity(intent)
        }
    }

    private fun startComponentActivity(context: Context, extras: Bundle?, packageName: String, className: String, options: Bundle?) {
        // The explicit component alone picks the target. ACTION_VIEW is only carried along. Extras
        // are copied in before the component is set.
        val intent = Intent(Intent.ACTION_VIEW)
        if (extras != null) {
            intent.putExtras(extras)
        }
        intent.component = ComponentName(packageName, className)
        startIntentInternal(intent, context, options)
    }

    /**
     * Needs an Activity because scene transitions are tied to the calling window. Each view's own
     * transitionName is the name shared with the started activity, so the target must use the same
     * names. An empty elements list yields an empty pair array.
     */
    private fun makeSceneTransitionBundle(activity: Activity, vararg sharedElements: View): Bundle? {
        val pairs = arrayOfNulls<Pair<View, String>>(sharedElements.size)
        for (i in sharedElements.indices) {
            val sharedElement = sharedElements[i]
            pairs[i] = Pair.create(sharedElement, sharedElement.transitionName)
        }
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *pairs)
        return compat.toBundle()
    }

    /**
     * Takes a Context, so the custom animation bundle can be built for Application starts as well
     * as Activity starts.
     */
    private fun makeCustomAnimBundle(context: Context, enterAnim: Int, exitAnim: Int): Bundle? {
        val compat = ActivityOptionsCompat.makeCustomAnimation(context, enterAnim, exitAnim)
        return compat.toBundle()
    }

    /**
     * 结束 Activity
     * finish activity
     *
     * @param activity The activity.
     * @param isLoadAnim false to finish without a transition animation
     */
    fun finishActivityWithFlag(activity: Activity, isLoadAnim: Boolean) {
        // finish() comes first because the transition override applies to the close that finish()
        // triggers.
        activity.finish()
        if (!isLoadAnim) {
            // overrideActivityTransition exists only from API 34
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
            } else {
                // Zero for both resources means no animation on pre API 34 devices.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * to activity
     * finish to activity
     *
     * @param activity The activity.
     * @param isIncludeSelf True: finish top, False: finish current top
     * @param isLoadAnim false to finish without a transition animation
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToActivityWithFlags(activity: Activity, isIncludeSelf: Boolean, isLoadAnim: Boolean): Boolean {
        // Same walk as finishToClassWithFlags, but it matches by instance equality. If the
        // activity is not tracked, all activities get finished and the result is false.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            if (aActivity == activity) {
                if (isIncludeSelf) {
                    finishActivityWithFlag(aActivity, isLoadAnim)
                }
                return true
            } else {
                finishActivityWithFlag(aActivity, isLoadAnim)
            }
        }
        return false
    }

    /**
     * to class Activity
     * finish to activity
     *
     * @param clz The class of activity.
     * @param isIncludeSelf True: finish top, False: finish current top
     * @param isLoadAnim false to finish without a transition animation
     * @return `true`: success<br></br>`false`: failed
     */
    fun finishToClassWithFlags(clz: Class<*>, isIncludeSelf: Boolean, isLoadAnim: Boolean): Boolean {
        // Walks from the newest activity down and finishes each one above the newest instance of
        // exactly clz. That instance is finished too only when isIncludeSelf is true. Example:
        // stack [A, B, C, D] with clz = B and isIncludeSelf = false finishes D and C and returns
        // true. When no instance matches, every tracked activity has been finished and the result
        // is false.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            val itClz: Class<*> = aActivity.javaClass
            if (clz == itClz) {
                if (isIncludeSelf) {
                    finishActivityWithFlag(aActivity, isLoadAnim)
                }
                return true
            } else {
                finishActivityWithFlag(aActivity, isLoadAnim)
            }
        }
        return false
    }

    /**
     * Forward iteration is fine because finish() does not remove entries here. Every instance of
     * exactly clz is finished.
     */
    fun finishActivitiesByClass(clz: Class<*>, isLoadAnim: Boolean) {
        for (i in activityStack.indices) {
            if (clz == activityStack[i].javaClass) {
                val activity = activityStack[i]
                activity.finish()
                if (!isLoadAnim) {
                    activity.overridePendingTransition(0, 0)
                }
            }
        }
    }

    /**
     * finish other activity
     * finish other activity
     *
     * @param clz THe class of activity.
     * @param isLoadAnim Boolean
     */
    fun finishOtherActivitiesWithFlag(clz: Class<*>, isLoadAnim: Boolean) {
        var find = false
        // Only activities whose class is exactly clz are touched, and the newest of them, the
        // first met from the top, is kept. Activities of other classes stay open. Example: [X, A1,
        // Y, A2] with clz = A finishes only A1.
        for (i in activityStack.indices.reversed()) {
            val aActivity = activityStack[i]
            if (clz == aActivity.javaClass) {
                if (find) {
                    finishActivityWithFlag(aActivity, isLoadAnim)
                } else {
                    find = true
                }
            }
        }
    }

    /**
     * finish all activity
     * finish all activity
     *
     * @param isLoadAnim Boolean
     */
    fun finishAllActivities(isLoadAnim: Boolean) {
        // Finishes from the newest down. The list itself is emptied only as the destroyed
        // callbacks arrive.
        for (i in activityStack.indices.reversed()) {
            val activity = activityStack[i]
            activity.finish()
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Tracks activities for this object. activityStack gains an activity in onActivityCreated and
     * loses it in onActivityDestroyed, so it holds every created, not yet destroyed activity in
     * creation order, with the newest last. The finish helpers only call finish() and never edit
     * the list themselves. The list shrinks later, when each destroyed callback arrives.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Added at creation, so activities show up here before they are visible.
            activityStack.add(activity)
            Logger.log("onActivityCreated, " + activity.javaClass.simpleName)
        }

        override fun onActivityStarted(activity: Activity) {
            Logger.log("onActivityStarted, " + activity.javaClass.simpleName)
        }

        override fun onActivityResumed(activity: Activity) {
            // A WeakReference, so the resumed activity is not kept alive by this object once the
            // system releases it.
            currentActivityRef = WeakReference(activity)
            Logger.log("onActivityResumed, " + activity.javaClass.simpleName)
        }

        override fun onActivityPaused(activity: Activity) {
            Logger.log("onActivityPaused, " + activity.javaClass.simpleName)
            // The identity check keeps a later resumed activity from being dropped. A pause that
            // arrives after another activity has already resumed only clears the reference when it
            // still points at the paused activity.
            if (currentActivityRef?.get() !== activity) return
            currentActivityRef = null
        }

        override fun onActivityStopped(activity: Activity) {
            Logger.log("onActivityStopped, " + activity.javaClass.simpleName)
        }

        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            Logger.log("onActivitySaveInstanceState, " + activity.javaClass.simpleName)
        }

        override fun onActivityDestroyed(activity: Activity) {
            Logger.log("onActivityDestroyed, " + activity.javaClass.simpleName)
            // The only place entries leave the list, apart from exitApp.
            activityStack.remove(activity)
        }
    }

    @get:JvmName("requireApp")
    val app: Application
        get() {
            application?.let { return it }
            // Every getter and method that touches app throws until init() has run, including the
            // version and name helpers.
            throw NullPointerException("u should init first")
        }

    @JvmStatic
    fun getApp(): Application = app

    /**
     * The resumed activity, or null between screens.
     */
    @JvmStatic
    fun getForegroundActivity(): Activity? = currentActivityRef?.get()

    @JvmStatic
    fun getVersionName(): String = getAppVersionName()

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    @JvmStatic
    fun getSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))

    @JvmStatic
    fun startActivity(intent: Intent) = startIntentWithTopContext(intent)
}
