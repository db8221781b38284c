/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it notifies
 * registered listeners, fills a key/value map with the app version and Build fields, writes that
 * map and the stack trace to a timestamped file under the download directory, waits, then kills
 * the process. The companion's install creates one shared instance under a lock, and getInstance
 * throws until install has run. The init block saves the previous default handler.
 * uncaughtException hands the crash to it in a finally block whenever dumpCrashLog returns instead
 * of ending the process.
 */
package cn.bratetia.android.logger

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import androidx.collection.ArrayMap
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

class UncaughtSubscriber private constructor(
    private val context: Context,
    private val delayMillis: Long,
    extras: ArrayMap<String, String>?
) : Thread.UncaughtExceptionHandler {

    /**
     * Seeded from the constructor argument in init, then added to at crash time by
     * collectDeviceInfo, whose keys overwrite any caller entry with the same name.
     */
    private val extras = ArrayMap<String, String>()
    private val listeners = ArrayList<Listener>()
    private val defaultHandler: Thread.UncaughtExceptionHandler

    /**
     * Emits one "key=value" line per entry, so {versionName=1.2} becomes "versionName=1.2\n"; an
     * empty map yields an empty string.
     */
    private fun formatExtras(): String {
        val sb = StringBuffer()
        for ((key, value) in extras) {
            sb.append(key).append("=").append(value).append("\n")
        }
        return sb.toString()
    }

    /**
     * Returns without ending the process when storage is not mounted, either permission is
     * missing, or getDownloadDir gives null; only the fully permitted path reaches the kill below.
     */
    private fun dumpCrashLog(e: Throwable) {
        // Check available memory card
        if (!PermissionUtils.isExternalStorageMounted()) {
            println("$TAG ,dump, Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()")
            return
        }
        val r = PermissionUtils.isPermissionGranted(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val w = PermissionUtils.isPermissionGranted(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Check that the application has permission READ_EXTERNAL_STORAGE,WRITE_EXTERNAL_STORAGE
        if (r && w) {
            val dir = PermissionUtils.getAppDirName(context)
            val sep = File.separator
            val parentFile = PermissionUtils.getDownloadDir() ?: return
            val dumpDir = File(parentFile.absolutePath + sep + dir)
            println("$TAG ,dump, ${dumpDir.absolutePath}")
            if (!dumpDir.exists()) {
                dumpDir.mkdirs()
            }
            // The file name carries the time down to milliseconds, and FileWriter with
            // append=false truncates any existing file of that name.
            val sFormatter = SimpleDateFormat("yyyy.MM.dd.HH.mm.ss.SSS", Locale.CHINESE)
            val filename = sFormatter.format(Date(System.currentTimeMillis())) + ".log"
            val logFile = File(dumpDir.absolutePath + sep + filename)
            if (!logFile.exists() && !logFile.isDirectory) {
                logFile.createNewFile()
            }
            var os: PrintWriter? = null
            try {
                os = PrintWriter(FileWriter(logFile, false))
                os.write(formatExtras())
                e.printStackTrace(os)
                // After the full trace, each cause is printed again as its own trace, walking
                // getCause until it is null.
                var t = e.cause
                while (t != null) {
                    t.printStackTrace(os)
                    t = t.cause
                }
                os.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
                os?.close()
            } catch (ex: Throwable) {
                os?.close()
            }

            // Give the output time to be written before exiting
            try {
                // Pauses for delayMillis before the kill; if the sleep is interrupted or fails,
                // the process is killed at once instead.
                Thread.sleep(delayMillis)
            } catch (ignore: Throwable) {
                Process.killProcess(Process.myPid())
                exitProcess(0)
            }
            // Kill me
            Process.killProcess(Process.myPid())
            exitProcess(0)
        } else {
            println("$TAG ,dump, Manifest.permission.PERMISSION_DENIED")
        }
    }

    private fun collectDeviceInfo() {
        try {
            // Get App Version
            val pi = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            )
            // From API 28 (P) the long version code is read; older releases fall back to the int
            // versionCode field.
            if (pi != null) {
                extras["versionName"] = (pi.versionName ?: "")
                // Get versioncode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    extras["versionCode"] = pi.longVersionCode.toString()
                } else {
                    extras["versionCode"] = pi.versionCode.toString()
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Reflection system device information
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                val name = field.name
                val value = field[null]
                extras[name] = value?.toString() ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        // Removes every entry equal to the argument, so a listener added twice is fully removed.
        listeners.removeAll { toCompare -> toCompare == listener }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        println("${UncaughtSubscriber::class.simpleName}, method.name-> uncaughtException} ")
        // Inform listener
        for (listener in listeners) {
            try {
                listener.onUncaughtException(thread, throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Grab device info
        collectDeviceInfo()
        // Dump everything
        try {
            // The finally block runs only when dumpCrashLog returns normally or throws, since the
            // kill and exitProcess paths do not come back.
            dumpCrashLog(throwable)
        } finally {
            // Reached only when the process was not killed above
            defaultHandler.uncaughtException(thread, throwable)
        }
    }

    interface Listener {
        fun onUncaughtException(thread: Thread?, throwable: Throwable?)
    }

    companion object {
        private val TAG: String? = UncaughtSubscriber::class.simpleName

        /**
         * Holds the object whose context init has checked is an Application.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: UncaughtSubscriber? = null

        @JvmStatic
        fun getInstance(): UncaughtSubscriber {
            return instance ?: throw IllegalStateException("you must register $TAG")
        }

        @JvmStatic
        fun install(
            context: Context,
            sleepDelayMillis: Long,
            extras: ArrayMap<String, String>?
        ): UncaughtSubscriber {
            // Fast path without locking; the value is checked again inside synchronized, so only
            // one instance is built, and later calls ignore their new arguments.
            var current = instance
            if (current != null) {
                return current
            }
            synchronized(this) {
                current = instance
                if (current == null) {
                    current = UncaughtSubscriber(context, sleepDelayMillis, extras)
                    instance = current
                }
                return current!!
            }
        }
    }

    init {
        // Rejects any non-Application context before the global handler is replaced.
        if (context is Application) {
        } else {
            throw IllegalArgumentException("context is must android.app.Application")
        }
        // The previous default handler is captured before this object takes its place, so crashes
        // can still be passed on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
        if (extras != null) {
            for ((key, value) in extras) {
                this.extras[key] = value
            }
        }
        val s = "Crash Handler Initialized :$TAG "
        println(s)
    }
}
