/*
 * Registers the app with the Umeng push service and with the Huawei, Xiaomi, OPPO and vivo vendor
 * channels, on a background thread started by initAsync. Vendor registration runs first, and each
 * vendor is gated by its own device check except OPPO. Then UMConfigure.init runs with the key,
 * secret and channel, followed by PushAgent registration. A successful registration stores the
 * device token in AppSettingsDataStore. Notification taps that launch the app pass the raw message
 * payload to AppRouter.
 */
package cn.daltefen.ipshanghai.push

import android.app.Application
import android.content.Context
import cn.bratetia.android.logger.Logger
import cn.daltefen.ipshanghai.store.AppSettingsDataStore
import cn.daltefen.ipshanghai.ui.AppRouter
import cn.daltefen.ipshanghai.utils.ChannelUtil
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.vivo.push.PushClient
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

/**
 * 友盟推送 helper
 */
object UmengPushHelper {

    /** 日志 tag */
    const val LOG_TAG: String = "UmengPushHelper"

    /**
     * Computed once, when the object is first accessed, and passed to UMConfigure.init as the
     * distribution channel.
     */
    val channel: String = ChannelUtil.getChannel()

    /**
     * 在子线程进行初始化
     *
     * @param context
     */
    fun initAsync(context: Application) {
        // Returns immediately and gives callers no signal of completion, so PushAgent setup may
        // still be running afterwards.
        Thread { initPushSdk(context) }.start()
    }

    /**
     * 初始化 push sdk
     *
     * @param context
     */
    private fun initPushSdk(context: Context) {

        // 提交隐私政策授权结果（同意）
        UMConfigure.submitPolicyGrantResult(context, true)

        // 华为
        if (HuaWeiRegister.checkDevice(context)) {
            HuaWeiRegister.register(context)
        }

        // 小米
        if (MiPushRegistar.checkDevice()) {
            MiPushRegistar.register(context, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
        }

        // OPPO
        OppoRegister.register(
            context,
            "YOUR_OPPO_APP_KEY",
            "YOUR_OPPO_APP_SECRET"
        )

        // VIVO
        val isSupport: Boolean = PushClient.getInstance(context).isSupport
        Logger.debug("isSupport:$isSupport")
        // isSupport reports whether the vivo push client works on this device, and vivo
        // registration is attempted only when it does.
        if (isSupport) {
            VivoRegister.register(context)
        }

        // 友盟
        UMConfigure.init(
            context,
            APP_KEY,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            APP_SECRET
        )

        // The registration result arrives asynchronously in PushRegisterCallback.
        PushAgent.getInstance(context).register(PushRegisterCallback())

        val notificationClickHandler = NotificationClickHandler()
        // Notification taps go through NotificationClickHandler, where only launchApp does more
        // than log.
        PushAgent.getInstance(context).setNotificationClickHandler(notificationClickHandler)
    }

    /** app key */
    const val APP_KEY: String = "YOUR_UMENG_APP_KEY"

    /** umengAppSecret */
    const val APP_SECRET: String = "YOUR_UMENG_MESSAGE_SECRET"

    const val ENCODED_CONFIG = "YOUR_ENCODED_CONFIG"

    private class NotificationClickHandler : UmengNotificationClickHandler() {
        /**
         * 自定义消息的回调方法
         *
         * @param context
         * @param msg
         */
        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            Logger.debug("notification dealWithCustomAction")
        }

        /**
         * 自定义通知栏样式的回调方法
         *
         * @param context
         * @param msg
         */
        override fun dismissNotification(context: Context, msg: UMessage) {
            Logger.debug("notification dismissNotification")
        }

        /**
         * 自定义打开 app 的回调方法
         *
         * @param context
         * @param msg
         */
        override fun launchApp(context: Context, msg: UMessage) {
            Logger.debug("notification launchApp")
            // raw.toString() passes the full message payload as text to AppRouter.
            AppRouter.routePushMessage(msg.raw.toString())
        }

        /**
         * 自定义打开 activity 的回调方法
         *
         * @param context
         * @param msg
         */
        override fun openActivity(context: Context, msg: UMessage) {
            Logger.debug("notification openActivity")
        }
    }

    private class PushRegisterCallback : UPushRegisterCallback {
        override fun onFailure(code: String?, desc: String?) {
            Logger.tag(LOG_TAG).error("U PUSH 注册失败 ,code:$code ,desc: $desc")
        }

        override fun onSuccess(deviceToken: String?) {
            Logger.tag(LOG_TAG).info("U PUSH 注册成功 deviceToken: $deviceToken")
            // The token is persisted even when it is null.
            AppSettingsDataStore.pushToken(deviceToken)
        }
    }
}
