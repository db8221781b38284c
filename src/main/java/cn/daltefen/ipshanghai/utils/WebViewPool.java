/*
 * Hands out WebViews from a shared pool that is refilled in the background. obtain takes the
 * queued view or builds a new one, points its MutableContextWrapper at the caller's context, and
 * then schedules a preload. That preload runs 900 ms later on the main thread and queues one view
 * built on the application context, but only if the queue is still empty. Views enter the queue
 * only through that locked empty check, so the queue holds at most one view. recycle destroys a
 * view instead of queuing it, and clearPool destroys whatever is queued.
 */
package cn.daltefen.ipshanghai.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.android.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Web管理池
 */
public class WebViewPool {
    /**
     * Guards the check-then-offer in preload, so two preloads cannot both find the queue empty and
     * each add a view.
     */
    private final Object lock = new Object();
    private static WebViewPool instance;
    private static final String TAG = "x0";
    /**
     * A concurrent queue lets acquireInternal poll and clearPool iterate without taking the lock.
     */
    private final Queue<WebView> pool = new LinkedBlockingQueue<>(); // 线程安全的队列

    private WebViewPool() {
    }

    /**
     * Both paths schedule a preload, so each view handed out is followed by a replacement about
     * 900 ms later. Only building a fresh view happens under the lock.
     */
    private WebView acquireInternal(Context context) {
        WebView cached = pool.poll();
        Logger.t(TAG).log("acquireWebViewInternal  webview:" + cached);
        if (cached == null) {
            synchronized (lock) {
                cached = createWebView(context);
                scheduleDelayedPreload();
                return cached;
            }
        }
        // The cast holds because queued views come only from createWebView, whose context is a
        // MutableContextWrapper. Swapping the base context moves the view from the application
        // context to the caller's context without rebuilding it.
        MutableContextWrapper wrapper = (MutableContextWrapper) cached.getContext();
        wrapper.setBaseContext(context);
        scheduleDelayedPreload();
        return cached;
    }
    private WebView createWebView(Context context) {
        MutableContextWrapper wrapper = new MutableContextWrapper(context);
        WebView webView = new WebView(wrapper);
        webView.setBackgroundColor(0);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setTextZoom(100);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //缩放操作
        settings.setSupportZoom(true);          //支持缩放
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        WebCacheConfigurer.enableAppCache(settings, AppUtils.getApp().getCacheDir().getAbsolutePath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSavePassword(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Logger.t("Web").d("onConsoleMessage " + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                Logger.t("Web").d("onJsAlert " + result);
                return super.onJsAlert(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient());

        Logger.t(TAG).log("createInternal  webview:" + webView);
        return webView;
    }
    // 单例方法
    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * For views built by createWebView, the wrapper is first pointed back at the application
     * context, so the destroyed view no longer refers to the caller's context. A view whose
     * context is an Activity gets the same teardown. Any exception is printed and swallowed, so
     * callers never see a teardown failure.
     */
    private void destroyWebView(WebView webView,boolean isViewGroupEmpty) {
        try {
            if (webView.getContext() instanceof MutableContextWrapper) {
                MutableContextWrapper context = (MutableContextWrapper) webView.getContext();
                context.setBaseContext(context.getApplicationContext());
                webView.stopLoading(); // 停止加载
                // 禁用JavaScript
                webView.getSettings().setJavaScriptEnabled(false);
                // 清除历史记录（避免无用数据保留）
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                // 清除缓存（释放磁盘空间）
                webView.clearCache(true);
                webView.clearFormData(); // 清除表单数据
                webView.destroy();       // 最后调用销毁
                Logger.t(TAG).log("destroy  webview:" + webView);
            }
            // After the wrapper branch the context is still the wrapper, so this branch runs only
            // for views created directly on an Activity.
            if (webView.getContext() instanceof Activity) {
                webView.stopLoading(); // 停止加载
                // 禁用JavaScript
                webView.getSettings().setJavaScriptEnabled(false);
                // 清除历史记录（避免无用数据保留）
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();
                // 清除缓存（释放磁盘空间）
                webView.clearCache(true);
                webView.clearFormData(); // 清除表单数据
                webView.destroy();       // 最后调用销毁
                Logger.t(TAG).log("destroy  webview:" + webView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onDelayedPreload(Long aLong) throws Exception {
        preload();
    }
    /**
     * The check is repeated under the lock so that only one caller adds a view. Building on the
     * application context keeps the idle view from holding an Activity.
     */
    private void preload() {
        if (pool.isEmpty()) { // 只有池为空时才预加载
            synchronized (lock) {
                if (pool.isEmpty()) {
                    WebView preWebView = createWebView(AppUtils.getApp());
                    pool.offer(preWebView);
                }
            }
        }
    }

    private void recycleWebView(WebView webView) {
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        // Removes the two script bridges and swaps in a plain client, so page callbacks no longer
        // reach the old handlers during teardown.
        webView.removeJavascriptInterface("thepaper");
        webView.removeJavascriptInterface("media");
        webView.setWebViewClient(new WebViewClient());

        // The view is destroyed, not returned to the queue, so it must not be used after recycle.
        destroyWebView(webView,false);
    }

    public WebView obtain(Context context) {
        return acquireInternal(context);
    }

    /**
     * 完全释放池（资源回收）
     */
    public void releaseAll() {
        clearPool();
    }
    /**
     * 清空池并销毁其中的WebView
     */
    public void clearPool() {
        // Each view is destroyed before iterator.remove takes it out; null entries are only
        // removed.
        if (!pool.isEmpty()) {
            Iterator<WebView> iterator = pool.iterator();
            while (iterator.hasNext()) {
                WebView webView = iterator.next();
                if (webView != null) {
                    destroyWebView(webView,true);
                }
                iterator.remove();
            }
        }
    }

    /**
     * The timer fires on RxJava's background scheduler, so observeOn moves the callback to the
     * main thread, where WebViews must be created.
     */
    @SuppressLint("CheckResult")
    public void scheduleDelayedPreload() {
        io.reactivex.Single.timer(900L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onDelayedPreload(l));
    }

    public void recycle(WebView webView) {
        recycleWebView(webView);
    }
}
