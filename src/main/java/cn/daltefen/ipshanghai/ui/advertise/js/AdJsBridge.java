/*
 * Receives calls from page JavaScript in the WebView given at construction and replies by running
 * script in that same view; subclasses add further bridge methods. gpsInfo asks for a permission
 * through the activity found from the view's context and, in the callback, passes a JSON object to
 * the page function webOnGPS; volumeInfo returns the music volume as a fraction.
 */
package cn.daltefen.ipshanghai.ui.advertise.js;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.util.Consumer;

import cn.daltefen.ipshanghai.ui.photo.utils.TitleBarHelper;
import cn.daltefen.ipshanghai.utils.PermissionsKt;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public class AdJsBridge {

    private final WebView webView;
    private final Context context;
    private final CompositeDisposable disposables;

    public AdJsBridge(WebView webView) {
        this.webView = webView;
        this.context = this.webView.getContext();
        this.disposables = new CompositeDisposable();
    }

    /**
     * Clears the disposable container; AdvertiseWebView calls this when it is detached from its
     * window.
     */
    public void release() {
        disposables.clear();
    }

    /**
     * js调用，回传地理定位信息
     */
    @JavascriptInterface
    public void gpsInfo() {
        final Activity activity = TitleBarHelper.getActivity(context);
        // Requesting permissions needs an Activity, so with none found the page never receives a
        // webOnGPS call.
        if (activity == null) {
            return;
        }
        PermissionsKt.requestPermissions(activity, String.valueOf(1), new Consumer<Boolean>() {
            @Override
            public void accept(Boolean locationPermission) {
                final HashMap<String, String> location = new HashMap<>(5);
                location.put("permission", String.valueOf(0));
                location.put("latitude", "");
                location.put("longitude", "");
                location.put("province", "");
                location.put("city", "");
                final String locationString = new Gson().toJson(location);
                webView.loadUrl("javascript:webOnGPS(" + locationString + ")");
            }
        });
    }

    @JavascriptInterface
    public String volumeInfo() {
        // The result is volume over maximum rounded to two places, e.g. 7 of 15 gives 46.67,
        // rounded to 47, then "0.47"; with no audio service it is "0".
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null ?
                String.valueOf(0) :
                String.valueOf(Math.round(
                        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0F /
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100) / 100F);
    }

    @JavascriptInterface
    public void webOnClose(String arg) {
    }
}
