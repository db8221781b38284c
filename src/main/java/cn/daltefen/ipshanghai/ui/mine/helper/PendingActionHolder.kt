/*
 * Holds one deferred Runnable in a process-wide instance created lazily under a lock.
 * runIfLoggedIn stores the action first, then either runs and clears it when the condition passes
 * or calls the callback and leaves it stored for a later runPending. checkLoggedIn can clear that
 * slot, then reads the user token, and when none exists hands an empty action to
 * PendingLoginHelper.
 */
package cn.daltefen.ipshanghai.ui.mine.helper

import cn.daltefen.ipshanghai.store.AppSettingsDataStore

class PendingActionHolder {

    var pendingAction: Runnable? = null
        private set

    fun clearPending() {
        pendingAction = null
    }

    /**
     * Passing null as pendingAction overwrites any stored action, and a null condition counts as
     * not logged in, so only the callback runs; an exception from check() propagates after the new
     * action is already stored.
     */
    fun runIfLoggedIn(
        condition: LoginCondition?,
        pendingAction: Runnable?,
        callback: LoginCallback?
    ) {
        this.pendingAction = pendingAction
        if (condition != null && condition.check()) {
            runPending()
            return
        }
        callback?.apply()
    }

    /**
     * The action is cleared only after run() returns normally.
     */
    fun runPending() {
        pendingAction?.run()
        clearPending()
    }

    interface LoginCondition {
        @Throws(Exception::class)
        fun check(): Boolean
    }

    interface LoginCallback {
        fun apply()
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PendingActionHolder()
        }

        fun getInstance(): PendingActionHolder {
            return instance
        }

        @JvmStatic
        fun checkLoggedIn(clearPending: Boolean): Boolean {
            if (clearPending) {
                PendingLoginHelper.getInstance().clearPendingAction()
            }
            val loggedIn = AppSettingsDataStore.hasUserToken()
            if (!loggedIn) {
                PendingLoginHelper.getInstance().runWhenLoggedIn(Runnable {
                    // nothing to run after login
                })
            }
            return loggedIn
        }
    }
}
