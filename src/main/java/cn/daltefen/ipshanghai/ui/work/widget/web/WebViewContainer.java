/*
 * Hosts a pooled WebView in a FrameLayout, shows one article in it and resizes both views to the
 * content height the page reports. loadContent installs the clients and the two JavaScript
 * bridges, then loads the HTML from WebContentUtils.wrapHtml. onPageFinished marks the page ready,
 * notifies the WebPageListener and calls the page's webOnload and then webOnChange. The page calls
 * the bridges on a background thread, so each bridge method posts its work to the UI thread.
 * release must run to unregister the network listener and return the WebView to the pool.
 */
package cn.daltefen.ipshanghai.ui.work.widget.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;
import cn.bratetia.gson.GsonUtils;
import cn.daltefen.ipshanghai.data.ContentExtraInfoBody;
import cn.daltefen.ipshanghai.data.WebLinkBody;
import cn.daltefen.ipshanghai.ui.AppRouter;
import cn.daltefen.ipshanghai.ui.work.utils.WebContentUtils;
import cn.daltefen.ipshanghai.utils.NumberUtils2;
import cn.daltefen.ipshanghai.utils.WebViewPool;
import cn.daltefen.ipshanghai.utils.click.ClickFilter;
import cn.daltefen.ipshanghai.utils.network.NetworkMonitorManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import network.NetworkStateListener;

public class WebViewContainer extends FrameLayout implements NetworkStateListener {

    public static final String HTTPS_PREFIX = "https:";
    public static final String HTTP_PREFIX = "http:";
    private static final String TAG = "WebViewContainer";

    private WebView webView;
    private WebPageListener webPageListener;
    /**
     * Y of the current touch in this view's coordinates. It is set on down and move and reset to 0
     * on up or cancel, and isTouchOnComponent compares it with componentRects.
     */
    private float touchY;
    private int webHeight;
    private long loadStartTime;
    /**
     * Set by onPageFinished and never cleared; hot-zone clicks from JsHandlerH5 are dropped until
     * it is true.
     */
    private boolean pageFinished;
    /**
     * Vertical bands, in view pixels, of page components that take horizontal swipes; only top and
     * bottom are set.
     */
    private ArrayList<Rect> componentRects;
    private ContentExtraInfoBody contentBody;
    /**
     * Stays 0 until the first zero-height reload and is never reset, so that reload happens at
     * most once per container.
     */
    private long lastLoadTime;

    public WebViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(getContext());
    }

    /**
     * A band whose top and bottom both equal a stored one is ignored, so 160..480 reported twice
     * keeps one entry; bands that merely overlap are both kept.
     */
    private void addComponentRect(int top, int bottom) {
        Rect rect = new Rect();
        rect.top = top;
        rect.bottom = bottom;
        for (Rect r : componentRects) {
            if (rect.top == r.top && rect.bottom == r.bottom) {
                return;
            }
        }
        componentRects.add(rect);
    }

    /**
     * The WebView has WRAP_CONTENT height until setWebViewHeight gives it a fixed one. The network
     * listener added here is removed only in release.
     */
    private void init(Context context) {
        webView = WebViewPool.getInstance().obtain(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        componentRects = new ArrayList<>();

        NetworkMonitorManager.getInstance().addListener(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {

            View customView;
            CustomViewCallback customViewCallback;

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
            }

            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onHideCustomView() {
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating to any URL the page tries to
                // open.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
                if (webPageListener != null) {
                    webPageListener.onPageReady();
                }
                // Both tasks go through this view's handler; the 3 ms and 6 ms delays make
                // webOnload run before webOnChange.
                postDelayed(() -> runOnloadScript(view), 3);
                postDelayed(() -> notifyFontChange(view), 6);

                System.out.println("web " + (System.currentTimeMillis() - loadStartTime));
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.log(TAG, "onReceivedError " + error.getDescription());
            }

            private void runOnloadScript(WebView view) {
                WebViewContainer.this.runLoadScript(view);
            }

            private void notifyFontChange(WebView view) {
                notifyWebChange(view, false, true, false, false);
            }
        });


        addJsInterfaces(webView);
    }

    /**
     * Bounds are inclusive, so with a band of 200..500 a touch y of 200 or 500 counts as on the
     * component.
     */
    private boolean isTouchOnComponent() {
        int ty = (int) touchY;
        for (Rect r : componentRects) {
            if (ty >= r.top && ty <= r.bottom) {
                return true;
            }
        }

        return false;
    }

    private void setWebViewHeight(int webContHeight) {
        System.out.println("webContHeight = " + webContHeight);

        boolean needReload;

        // A reported height of 0 triggers a single reload instead of collapsing the view. The
        // reload fires onPageFinished and onPageReady again.
        needReload = webContHeight == 0;

        // Example: the page reports 1200 at a scale of 2.0, so contentHeight passes 2400, and the
        // WebView and this container both get height 2400. A repeated 2400 changes nothing.
        if (webHeight != webContHeight && !needReload) {
            webHeight = webContHeight;

            ViewGroup.LayoutParams params = webView.getLayoutParams();
            params.height = webContHeight;
            webView.setLayoutParams(params);

            params = getLayoutParams();
            params.height = webContHeight;
            setLayoutParams(params);
        }

        // lastLoadTime is set before the reload is posted, so a second report of 0 leaves the
        // height as it was and does not reload again.
        if (needReload && lastLoadTime == 0) {
            lastLoadTime = System.currentTimeMillis();
            webView.post(this::reloadWebView);
        }
    }

    private void notifyPageLayoutChanged() {
        runLoadScript(webView);
    }

    private void reloadWebView() {
        webView.reload();
    }

    /**
     * Calls the page's webOnChange with the JSON from buildSettingsJson, then empties
     * componentRects. Horizontal swipes are not claimed again until the page reports components
     * through initHorizontalComponent.
     */
    private void notifyWebChange(WebView webView, boolean isSize, boolean isFont, boolean isNight, boolean isNet) {
        webView.loadUrl("javascript:webOnChange(" + WebContentUtils.buildSettingsJson(isSize, isFont, isNet) + ")");
        componentRects.clear();
    }

    private void runLoadScript(WebView webView) {
        webView.loadUrl("javascript:webOnload()");
    }

    @Override
    public void onMobileConnect() {
        updateWebSettings(false, false, false, true);
    }

    @Override
    public void onNetDisconnect() {
        updateWebSettings(false, false, false, true);
    }

    @Override
    public void onWifiConnect() {
        updateWebSettings(false, false, false, true);
    }

    /**
     * Reports horizontal scrollability whenever the last touch lies in a component band. A parent
     * that checks its children before taking a horizontal drag then leaves that drag to the page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (isTouchOnComponent()) {
            return true;
        }
        return super.canScrollHorizontally(direction);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        super.dispatchConfigurationChanged(newConfig);

        postDelayed(this::notifyPageLayoutChanged, 300);
    }

    /**
     * Records the touch y but never intercepts, so touchY is current before the WebView child
     * handles the event and before a parent queries canScrollHorizontally.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchY = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchY = 0;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchY = 0;
                break;
            case MotionEvent.ACTION_UP:
                touchY = 0;
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Exposes the handlers to page scripts as window.thepaper and window.media; they take effect
     * on the next load, so setupWebView runs before loadDataWithBaseURL.
     */
    protected void addJsInterfaces(WebView webView) {
        JsHandler jsHandler = new JsHandler();
        webView.addJavascriptInterface(jsHandler, "thepaper");

        JsHandlerH5 jsHandlerH5 = new JsHandlerH5();
        webView.addJavascriptInterface(jsHandlerH5, "media");
    }

    public void setOnWebChangeListener(WebPageListener listener) {
        webPageListener = listener;
    }

    /**
     * 加载文章
     */
    public void loadContent(ContentExtraInfoBody contentBody) {
        // Only the first body is ever loaded, and loadStartTime marks the start of the timing
        // printed in onPageFinished.
        if (this.contentBody == null) {
            loadStartTime = System.currentTimeMillis();
            setupWebView(webView);

            this.contentBody = contentBody;

            String content = contentBody.getContent();
            webView.loadDataWithBaseURL(null, WebContentUtils.wrapHtml(content), "text/html", "utf-8", null);
        }
    }

    public void updateWebSettings(boolean isSize, boolean isFont, boolean isNight, boolean isNet) {
        if (webView != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    notifyWebChange(webView, isSize, isFont, isNight, isNet);
                }
            });
        }
    }

    /**
     * 释放
     */
    public void release() {
        // Clears the listener and the network registration and returns the WebView to the pool;
        // the webView field still refers to that instance afterwards.
        webPageListener = null;

        NetworkMonitorManager.getInstance().removeListener(this);

        WebViewPool.getInstance().recycle(webView);
    }

    @SuppressWarnings("unused")
    protected class JsHandlerH5 {

        //点击热区
        @JavascriptInterface
        public void newsClicked(String command) {
            // The rapid-click filter runs on the bridge thread, and the rest is posted to the UI
            // thread. Positions are scaled from page units to view pixels, so pos_x 100 at scale
            // 2.625 becomes 262.
            if (ClickFilter.isRapidClick(command)) {
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (pageFinished) {
                        System.out.println(command);
                        NewsClickedBean bean = GsonUtils.fromJson(command, NewsClickedBean.class);
                        if (bean != null) {
                            bean.setPos_x((int) (bean.getPos_x() * WebContentUtils.getWebScale(webView)));
                            bean.setPos_y((int) (bean.getPos_y() * WebContentUtils.getWebScale(webView)));
                            bean.setPos_h((int) (bean.getPos_h() * WebContentUtils.getWebScale(webView)));
                            bean.setPos_w((int) (bean.getPos_w() * WebContentUtils.getWebScale(webView)));

                            EventBus.getDefault().post(bean);
                        }
                    }
                }
            });
        }
    }

    @SuppressWarnings("unused")
    protected class JsHandler {

        @JavascriptInterface
        public void initHorizontalComponent(String top, String bottom) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Example: a top of "80" at scale 2.0 gives 160, in the same view pixels as
                    // touchY.
                    int t = (int) (NumberUtils2.parseIntOrZero(top) * WebContentUtils.getWebScale(webView));
                    int b = (int) (NumberUtils2.parseIntOrZero(bottom) * WebContentUtils.getWebScale(webView));
                    addComponentRect(t, b);
                }
            });
        }

        @JavascriptInterface
        public void contentHeight(String command) {
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.e("contentHeight , command:" + command);
                    // Scales the reported height to view pixels before setWebViewHeight decides
                    // the layout height or a reload.
                    int webContHeight = (int) (NumberUtils2.parseIntOrZero(command) * WebContentUtils.getWebScale(webView));
                    setWebViewHeight(webContHeight);
                }
            });
        }

        @JavascriptInterface
        public void newsClicked(String command) {
            if (ClickFilter.isRapidClick(command)) {
                return;
            }
            Logger.e("newsClicked , command:" + command);
            // Runs 300 ms later on the UI thread. A null parse result, or contId "0" with
            // forwardType 0, opens nothing.
            postDelayed(() -> handleWebLink(command), 300);
        }

        private void handleWebLink(String command) {
            WebLinkBody linkBody = GsonUtils.fromJson(command, WebLinkBody.class);
            if (linkBody == null || (TextUtils.equals(linkBody.getContId(), "0") && linkBody.getForwardType() == 0)) {
                return;
            }
            AppRouter.openWebLink(linkBody);
        }
    }

}
