// Stand-in for the Umeng one-key login (UMVerify) SDK, not served by the registry here: the carrier network that tells the SDK this phone's number is the setting umverify.mobile. With it, getLoginToken opens the auth page (AuthPageActivity), whose login button hands out a token for that number, and getVerifyToken hands one out at once; the backend learns the number through mobileOf, as it would from the verify service. Without it every token request fails as the SDK fails without a carrier network, and the app falls back to its password and SMS logins.
package com.umeng.umverify;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class UMVerifyHelper {
    /** The failure code and message the SDK reports when the phone has no usable carrier network. */
    public static final String CODE_NO_NETWORK = "600008";
    /** The setting naming this phone's number, as its carrier would tell it. */
    public static final String MOBILE_PROPERTY = "umverify.mobile";
    static UMVerifyHelper instance;

    /** Tokens handed out, each to the number it is for. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    UMAuthUIControlClickListener clickListener;
    UMAuthUIConfig uiConfig;
    final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    /** The auth page while it is open. */
    AuthPageActivity page;

    private UMVerifyHelper(UMTokenResultListener listener) {
        authListener = listener;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(listener);
        } else {
            instance.authListener = listener;
        }
        return instance;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int type) {
    }

    public void setLoggerEnable(boolean enable) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        mainHandler.post(() -> {
            if (mobile() == null) listener.onTokenFailed("", failure());
            else listener.onTokenSuccess("");
        });
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    /** Opens the auth page; without a carrier none can open, and the listener hears the failure. */
    public void getLoginToken(Context context, int timeout) {
        if (mobile() == null) {
            fail();
        } else {
            context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void getVerifyToken(int timeout) {
        if (mobile() == null) fail();
        else succeed();
    }

    public void quitLoginPage() {
        if (page != null) page.finish();
        page = null;
    }

    /** The number a token was handed out for, once; null for any other token. */
    public static String mobileOf(String token) {
        return token == null ? null : tokens.remove(token);
    }

    static String mobile() {
        return System.getProperty(MOBILE_PROPERTY);
    }

    /** The listener hears a new token for this phone's number. */
    void succeed() {
        String token = UUID.randomUUID().toString();
        tokens.put(token, mobile());
        report(true, "{\"code\":\"600000\",\"msg\":\"获取token成功\",\"token\":\"" + token + "\"}");
    }

    /** The listener hears that the page was left: 700000 back, 700001 switched to another way. */
    void leave(String code) {
        report(false, "{\"code\":\"" + code + "\",\"msg\":\"用户取消\"}");
    }

    private void fail() {
        report(false, failure());
    }

    private void report(boolean success, String result) {
        final UMTokenResultListener listener = authListener;
        if (listener != null) {
            mainHandler.post(() -> {
                if (success) listener.onTokenSuccess(result);
                else listener.onTokenFailed(result);
            });
        }
    }

    private static String failure() {
        return "{\"code\":\"" + CODE_NO_NETWORK + "\",\"msg\":\"无移动网络\",\"requestId\":\"" + UUID.randomUUID() + "\"}";
    }
}
