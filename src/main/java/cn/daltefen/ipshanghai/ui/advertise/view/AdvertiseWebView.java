/*
 * Shows an ad page with JavaScript, DOM and database storage and caching enabled. Web URLs load
 * inside the view; other schemes may be sent to external apps, as downloads are, and those jumps,
 * like clicks the page reports through the bridge object, reach a single OnJumpListener. Page
 * script can also declare touch rectangles: a press inside one, or any press while
 * OnPopAdUtils.hasOnPopAdLayout is true, makes the view claim horizontal scrolling. load() blanks
 * the view before loading the ad's click URL, and each LoadCallback then learns once whether the
 * page loaded.
 */
package cn.daltefen.ipshanghai.ui.advertise.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.bratetia.android.util.AppUtils;
import cn.daltefen.ipshanghai.data.AdInfo;
import cn.daltefen.ipshanghai.ui.advertise.bean.TouchInfo;
import cn.daltefen.ipshanghai.ui.advertise.bean.TouchRange;
import cn.daltefen.ipshanghai.ui.advertise.js.AdJsBridge;
import cn.daltefen.ipshanghai.ui.advertise.view.onPop.OnPopAdUtils;
import cn.daltefen.ipshanghai.utils.AdInfoChecker;
import cn.daltefen.ipshanghai.utils.WebCacheConfigurer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 广告 WebView 通用处理
 *
 */
public class AdvertiseWebView extends WebView {

    /**
     * Matches a pipe plus the run of non-pipe characters after it; adClicked drops the leading
     * pipe, so "x|a||b" yields ["a","b"]: text before the first pipe and empty segments are
     * skipped.
     */
    private static final String REGEX = "(\\|)[^|]+";
    /**
     * Name under which page script reaches the bridge object.
     */
    private static final String THE_PAPER = "thepaper";
    private boolean mForbidVertical;
    /**
     * True from an ACTION_DOWN inside a page-declared rectangle until ACTION_UP or ACTION_CANCEL;
     * read by canScrollHorizontally and onInterceptTouchEvent during that gesture.
     */
    private boolean mTouchByH5;
    /**
     * Set together with the URL load in load(); shouldOverrideUrlLoading reads it for non-web
     * URLs, so such navigation must follow a load() call.
     */
    protected AdInfo mAdInfo;
    private OnJumpListener mJumpListener;
    /**
     * Rectangles last sent by page script through touchRange; null when none were sent or parsing
     * failed, and then no press counts as inside.
     */
    private ArrayList<TouchInfo> mTouchInfos;
    private AdJsBridge mH5JavascriptInterface;
    private ArrayList<LoadCallback> mLoadCallbacks;

    public AdvertiseWebView(Context context) {
        super(context);
        initWebSettings();
    }

    public AdvertiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebSettings();
    }

    public AdvertiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    /**
     * Bounds are exclusive and coordinates are relative to this view: with left 0, right 100, top
     * 0, bottom 50, a press at (100, 20) is outside but (99, 20) is inside. The first matching
     * rectangle ends the scan.
     */
    private boolean isTouchInTouchRange(MotionEvent e) {
        if (mTouchInfos != null) {
            final float x = e.getX();
            final float y = e.getY();
            for (TouchInfo touchInfo : mTouchInfos) {
                if (x > touchInfo.getLeftX() && x < touchInfo.getRightX() && y > touchInfo.getTopY() && y < touchInfo.getBottomY()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs from every constructor after super(...); by then the field initializer for
     * mWebViewClient has already run, so the client set below is non-null.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebSettings() {

        // 背景色设置
        setBackgroundColor(Color.TRANSPARENT);

        // WebView设置
        final WebSettings webSettings = getSettings();
        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启表单数据的保存
        webSettings.setSaveFormData(true);
        // 密码不保存
        webSettings.setSavePassword(false);
        // 默认缩放模式
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 设置插件
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // 播放视频不需要用户操作
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.getUserAgentString();
        // 接受cookie
        CookieManager.getInstance().setAcceptCookie(true);

        // 支持通过JS打开新窗口
        webSettings.setSupportMultipleWindows(true);
        setLongClickable(true);
        setScrollbarFadingEnabled(true);
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        setDrawingCacheEnabled(true);
        // 开启 AppCache
        WebCacheConfigurer.enableAppCache(webSettings, AppUtils.getApp().getCacheDir().getAbsolutePath());
        // 开启 DatabaseStorage
        webSettings.setDatabaseEnabled(true);
        // 设置 DomStorage
        webSettings.setDomStorageEnabled(true);

        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setWebViewClient(mWebViewClient);

        // 下载链接交给外部应用处理
        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the external app; if no
                // app takes the URL the exception is printed and onJump is not called, since it
                // follows startActivity.
                try {
                    final Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                    if (mJumpListener != null) {
                        mJumpListener.onJump(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The anonymous subclass adds the click and touch-range methods; each needs
        // @JavascriptInterface to be visible to page script.
        mH5JavascriptInterface = new AdJsBridge(this) {
            @JavascriptInterface
            public void adClicked(String str) {
                final Matcher matcher = Pattern.compile(REGEX).matcher(str);
                final ArrayList<String> result = new ArrayList<>();
                while (matcher.find()) {
                    result.add(matcher.group().substring(1));
                }
                if (mJumpListener != null) {
                    mJumpListener.onJump(result);
                }
            }

            @JavascriptInterface
            public void touchRange(String str) {
                TouchRange touchRange;
                try {
                    // Gson returns null for empty input, so the NullPointerException from
                    // getTouchInfos lands in the same catch as malformed JSON, and both clear the
                    // rectangles.
                    touchRange = new Gson().fromJson(str, TouchRange.class);
                    mTouchInfos = touchRange.getTouchInfos();
                } catch (Exception e) {
                    mTouchInfos = null;
                }
            }
        };

        addJavascriptInterface(mH5JavascriptInterface, THE_PAPER);

    }

    private boolean isKeyEventForbidden() {
        return mAdInfo != null && TextUtils.equals(mAdInfo.getKeyEventForbidden(), "1");
    }

    private final WebViewClient mWebViewClient = new WebViewClient() {

        boolean hasError;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Callbacks fire once, for the first page other than the blank page that finishes
            // after they were added. Then the list resets; the error flag resets after every such
            // page.
            if ("about:blank".equals(url)) {
                return;
            }
            if (mLoadCallbacks != null) {
                for (LoadCallback loadCallback : mLoadCallbacks) {
                    if (hasError) {
                        loadCallback.onLoadFailure();
                    } else {
                        loadCallback.onLoadSuccess();
                    }
                }
                mLoadCallbacks = null;
            }
            hasError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failed subresources report here too; only the main document marks the load failed.
            if (request != null && request.isForMainFrame()) {
                hasError = true;
            }
        }

        // Only http: and https: URLs (case-sensitive prefixes) load here; an empty URL is blocked,
        // and any other scheme, such as tel:123, is always kept out of the view and opened
        // externally only when AdInfoChecker.isPrimaryFlag accepts the ad's support-app value.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                if (AdInfoChecker.isPrimaryFlag(mAdInfo.getSupportApp())) {
                    try {
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getContext().startActivity(intent);
                        if (mJumpListener != null) {
                            mJumpListener.onJump(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                return true;
            }
            return true;
        }

    };

    // 抬起时触发点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Calling performClick on release lets click listeners and accessibility see a click while
        // WebView's own touch handling still runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return super.onTouchEvent(event);
    }

    /**
     * Holds one listener; a later call replaces it, and null turns jump reports off.
     */
    public void addJumpListener(OnJumpListener listener) {
        this.mJumpListener = listener;
    }

    /**
     * Appends even duplicates, so a callback added twice is told twice; it waits for the next
     * non-blank page to finish.
     */
    public void addLoadCallback(LoadCallback loadCallback) {
        if (mLoadCallbacks == null) {
            mLoadCallbacks = new ArrayList<>();
        }
        mLoadCallbacks.add(loadCallback);
    }

    /**
     * Ignores direction: claiming scrollability both ways while the press began in a page
     * rectangle, or while a pop-up ad layout is present, makes parents that check their children
     * first leave horizontal drags to the page.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return mTouchByH5 || OnPopAdUtils.hasOnPopAdLayout(getContext());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // 按下时记录是否落在H5声明的触摸区域内
            case MotionEvent.ACTION_DOWN:
                // Set before super dispatches, so the intercept and scroll checks for this same
                // event already see it.
                mTouchByH5 = isTouchInTouchRange(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchByH5 = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * adInfo must be non-null; its click value is the URL loaded.
     */
    public void load(AdInfo adInfo) {
        // 先清空内容
        loadDataWithBaseURL("", "", "text/html", "utf-8", null);
        // 放入队列末加载广告地址
        post(new Runnable() {
            @Override
            public void run() {
                mAdInfo = adInfo;
                // Posting defers this to the view's message queue after the blank load has been
                // issued, so mAdInfo changes in the same step as the ad URL load.
                loadUrl(adInfo.getClick());
            }
        });
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mH5JavascriptInterface.release();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //WebView在滑动过程中，控制父级View是否可以拦截事件
        final boolean needRequestDisallowIntercept = (mForbidVertical && mTouchByH5) ||
                OnPopAdUtils.hasOnPopAdLayout(getContext());
        // Reevaluated for every event reaching this view, so a false result hands interception
        // back to parents; returning false keeps child views receiving events.
        requestDisallowInterceptTouchEvent(needRequestDisallowIntercept);
        return false;
    }

    public interface OnJumpListener {

        /**
         * Receives the segments parsed by adClicked, or null when an external app was launched for
         * a download or a non-web URL.
         */
        void onJump(ArrayList<String> arrayList);

    }

    /**
     * Told once, for the next non-blank page to finish: failure if its main document reported an
     * error, success otherwise.
     */
    public interface LoadCallback {

        void onLoadSuccess();

        void onLoadFailure();

    }

}
