/*
 * Routes login-gated actions through the shared PendingActionHolder, using the presence of a user
 * token as the login test and OneKeyLoginUtils quick login as the fallback. The action stays
 * stored while login runs, so runPendingOrToast can later run it or, when nothing is stored, call
 * AppRouter.openHome with 0.
 */
package cn.daltefen.ipshanghai.ui.mine.helper

import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.ui.mine.onekeylogin.OneKeyLoginUtils

class PendingLoginHelper {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PendingLoginHelper()
        }

        // Callers reach the one instance under these four names.
        @get:JvmName("instanceValue")
        val instance: PendingLoginHelper get() = lazyInstance

        @get:JvmName("instanceLazyValue")
        val instanceLazy: PendingLoginHelper get() = lazyInstance

        fun getInstance(): PendingLoginHelper {
            return lazyInstance
        }

        fun getInstanceLazy(): PendingLoginHelper = lazyInstance
    }

    fun clearPendingAction() {
        PendingActionHolder.getInstance().clearPending()
    }

    fun getPendingAction(): Runnable? {
        return PendingActionHolder.getInstance().pendingAction
    }

    /**
     * The token is read when check() runs, not when this object is built; without a token the
     * action is kept and quick login starts, and with one it runs at once and is cleared.
     */
    fun runWhenLoggedIn(pendingAction: Runnable?) {
        PendingActionHolder.getInstance().runIfLoggedIn(
            object : PendingActionHolder.LoginCondition {
                override fun check(): Boolean {
                    return AppSettingsDataStore.hasUserToken()
                }
            },
            pendingAction,
            object : PendingActionHolder.LoginCallback {
                override fun apply() {
                    OneKeyLoginUtils.getInstance().startQuickLogin()
                }
            }
        )
    }

    /**
     * Reads the slot once, then runs and clears it through the holder; a null slot sends the user
     * to openHome instead.
     */
    fun runPendingOrToast() {
        if (getPendingAction() != null) {
            PendingActionHolder.getInstance().runPending()
        } else {
            AppRouter.openHome(0)
        }
    }
}
