/*
 * Plays live or on-demand video and draws a layer of scrolling comments over it. The first
 * showDanmaku builds that layer through initDanmaku. A one-second RxJava interval on the main
 * thread then polls videoQueue, and each polled item goes through applyDanmakuItem to the view.
 * resetDanmaku empties the queue and cancels the intervals, and releaseDanmaku tears the layer
 * down on detach. A stored on/off choice, together with the button's visibility, decides whether
 * prepare-end, start, pause, error and completion show, resume, pause or hide the layer. Entering
 * or exiting fullscreen resizes the view in place, moves its id, swaps the listener sets and
 * resizes the visible comments.
 */
package com.bratetia.player.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bratetia.android.logger.Logger;

import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.source.VideoItem2;
import com.bratetia.player.source.VideoQueue;
import com.bratetia.player.util.PlayerUtils;

import app.player.listener.PlaybackMonitor;
import app.player.listener.PlayerViewListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.f_2;
import master.flame.danmaku.danmaku.model.m_2;
import master.flame.danmaku.ui.widget.DanmakuView;

@SuppressLint("UseSparseArrays")
public class PPVideoViewLive extends PPVideoView implements master.flame.danmaku.controller.c_2.d {
    /**
     * Preference file and key holding the user's on/off choice for comments; a missing key reads
     * as on.
     */
    private static final String PREFS_NAME = "name_danmaku";
    private static final String KEY_DANMAKU = "key_danmaku";

    protected ImageView danmakuButton;

    /**
     * 记录业务层的定义Id，当进入全屏时，把当前Id转移到父布局，退出全屏时再还原
     */
    private int savedViewId = 0;

    /**
     * 当点击全屏按钮时，切换
     */
    protected BottomVisibilityListener fullscreenState = PlayerUtils.createBottomVisibilityListener();
    /**
     * Swapped with visibilityListener and playListeners on every fullscreen enter and exit, so at
     * any moment these fields hold the set that belongs to the other mode.
     */
    protected ArrayList<PlayerViewListener> fullscreenList = new ArrayList<>();
    private FullscreenListener fullscreenListener;
    private LoadingListener loadingListener;

    /**
     * Null until initDanmaku runs; holds every polling interval so resetDanmaku can cancel them
     * together.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Created once in initDanmaku and returned by the parser from createDanmakuParser, so it must
     * exist before the parser is handed to the view.
     */
    private m_2 danmakus;
    /**
     * Created lazily in initDanmaku with capacity 100; until then addDanmakuUrl drops URLs and
     * polling cannot run.
     */
    private VideoQueue videoQueue;
    private DanmakuContext danmakuContext;
    private DanmakuView danmakuView;

    /**
     * Taken once from VideoStateHelper and may be null, which is why the start and stop methods
     * check it.
     */
    private final PlaybackMonitor controlTimer;

    public PPVideoViewLive(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoViewLive(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        controlTimer = VideoStateHelper.getPlaybackMonitor();

        // setUpLive and setUpLiveUrl treat media type 0 as live, so a freshly built view starts in
        // that mode.
        setMediaType(0);
    }

    private void resumeDanmaku() {
        // Does nothing until the layer exists and both checks on the view pass. If comments are
        // visible, showDanmaku restarts the polling; otherwise only the timer restarts.
        if (danmakuView != null && danmakuView.q() && danmakuView.o()) {
            danmakuView.resume();
            if (isDanmakuVisible()) {
                showDanmaku();
            } else {
                startDanmakuTimer(); // 继续轮询弹幕队列
            }
        }
    }

    private void startDanmakuTimer() {
        // Each call adds another interval without stopping earlier ones, so callers rely on
        // resetDanmaku having run in between to keep polling at one tick per second. Requires
        // initDanmaku to have created disposables.
        io.reactivex.disposables.Disposable disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // 检查和处理弹幕队列中的新弹幕
                .subscribe(this::loadNextDanmaku);

        disposables.add(disposable);

        // Polling start always reports loading shown; resetDanmaku is what reports it hidden.
        notifyLoading(true);
    }

    /**
     * 刷新弹幕尺寸
     */
    private void refreshDanmakuSize() {
        // Runs after fullscreenFlag has changed, so getDanmakuTextSize returns the new mode's size
        // and already visible comments are redrawn with it.
        if (danmakuView != null && danmakuView.getCurrentVisibleDanmakus() != null) {
            // 直接遍历所有的弹幕
            for (master.flame.danmaku.danmaku.model.d danmaku : danmakuView.getCurrentVisibleDanmakus().b()) {
                // 更新字体大小
                danmaku.l = getDanmakuTextSize();

                // 重新绘制弹幕
                danmakuView.c(danmaku, true);
            }
        }
    }

    /**
     * 弹幕大小
     */
    private float getDanmakuTextSize() {
        // 23 sp in fullscreen and 18 sp otherwise, converted to pixels for the current display.
        return PlayerUtils.spToPx(context, isFullscreen() ? 23 : 18);
    }

    private void clearDanmakus() {
        if (danmakus != null) {
            danmakus.clear();
        }
        if (danmakuView != null) {
            danmakuView.clear();
        }
    }

    /**
     * Fired once, 100 ms after startDanmakuDelayed. If playback has not started by then, the layer
     * is paused, which also stops polling.
     */
    private void onDelayedPause(Long aLong) throws Exception {
        if (!isStarted()) {
            pauseDanmaku();
        }
    }

    /**
     * Takes at most one item per tick, so at most one queued item per second reaches the screen.
     */
    private void loadNextDanmaku(Long aLong) throws Exception {
        VideoItem2 item = videoQueue.poll();
        if (item != null) {
            applyDanmakuItem(item);
        }
    }

    /**
     * 创建弹幕解析器
     */
    private master.flame.danmaku.danmaku.parser.a_2 createDanmakuParser() {
        // The anonymous parser's f() returns the shared danmakus field, so whatever the view reads
        // through the parser is that same collection.
        return new master.flame.danmaku.danmaku.parser.a_2() {
            @Override
            protected m_2 f() {
                return danmakus;
            }
        };
    }

    private void notifyLoading(boolean show) {
        if (loadingListener != null) {
            if (show) loadingListener.onLoadingShow();
            else loadingListener.onLoadingHide();
        }
    }

    /**
     * 释放所有的弹幕资源：定时器、弹幕、队列
     */
    private void releaseDanmaku() {
        if (danmakuView != null) {
            // Nulling the view makes the next showDanmaku rebuild it via initDanmaku, while the
            // queue, context and disposables are kept and reused.
            danmakuView.release();
            danmakuView = null;
            resetDanmaku();
        }
    }

    /**
     * 交换控制栏监听和播放监听列表
     */
    private void swapFullscreenState() {
        // Exchanges the control-bar listener with the stored one for the other mode.
        BottomVisibilityListener tempState = visibilityListener;
        visibilityListener = fullscreenState;
        fullscreenState = tempState;

        // The play-listener list is swapped the same way, so listeners registered while fullscreen
        // are set aside after exit until the next entry.
        ArrayList<PlayerViewListener> tempList = playListeners;
        playListeners = fullscreenList;
        fullscreenList = tempList;
    }

    private void resetDanmaku() {
        // Assumes videoQueue exists; every caller reaches here only once danmakuView is set, and
        // initDanmaku creates the queue in the same call.
        videoQueue.clear();
        // 如果正在加载弹幕，也取消
        if (disposables != null) {
            // clear() disposes the intervals but leaves the composite usable, so later
            // startDanmakuTimer calls can still add to it.
            disposables.clear();
        }

        notifyLoading(false);
    }

    /**
     * 配置视频地址，并同时设置相关参数
     */
    public void setUpLive(PPVideoObject object, int mediaType, boolean hideDanmakuButton) {
        // The comment button is shown only for live media (type 0) that the caller does not ask to
        // hide. For example, mediaType 1 gives a GONE button and visible progress controls.
        setUp(object);
        setMediaType(mediaType);
        boolean isLive = mediaType == 0;
        danmakuButton.setVisibility(!isLive || hideDanmakuButton ? GONE : VISIBLE);
        setLiveLayout(isLive);
    }

    public void setUpLiveUrl(String url, int mediaType, boolean hideDanmakuButton) {
        // Same flow as setUpLive but from a plain URL.
        setUp(url);
        setMediaType(mediaType);
        boolean isLive = mediaType == 0;
        danmakuButton.setVisibility(!isLive || hideDanmakuButton ? GONE : VISIBLE);
        setLiveLayout(isLive);
    }

    protected void showDanmaku() {
        Logger.e("showDanmaku");
        // Lazy build on first use or after releaseDanmaku; every call also starts one more polling
        // interval.
        if (danmakuView == null) {
            initDanmaku();
        }
        danmakuView.show();
        startDanmakuTimer();
    }

    /**
     * 隐藏弹幕层
     */
    protected void hideDanmaku() {
        if (danmakuView != null) {
            // Only hides when the layer exists; the queue and polling are reset so hidden comments
            // do not pile up.
            danmakuView.hide();
            resetDanmaku();
        }
    }

    /**
     * 暂停弹幕并停止加载
     */
    protected void pauseDanmaku() {
        // The extra check on the view must pass before pausing; polling stops and the queue is
        // emptied with the pause.
        if (danmakuView != null && danmakuView.q()) {
            danmakuView.pause();
            resetDanmaku();
        }
    }

    protected void startControlTimer() {
        if (controlTimer != null) {
            controlTimer.onMonitorStart();
        }
    }

    protected void stopControlTimer() {
        if (controlTimer != null) {
            controlTimer.onMonitorStop();
        }
    }

    @Override
    public PPVideoView enterFullscreen() {
        boolean statusBarVisible = PlayerUtils.isStatusBarVisible(context);
        // On API 28 and later, the window's display-cutout mode is changed and the container fits
        // system windows; exitFullscreen sets a different mode and clears the padding.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = 2;
            ((Activity) context).getWindow().setAttributes(attributes);
            findViewById(R.id.layout_container).setFitsSystemWindows(true);
        }
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);
        videoContainer.requestLayout();
        // The content view is tagged with this player under fullscreen_id; exitFullscreen clears
        // the tag.
        PlayerUtils.getContentView(context).setTag(R.id.fullscreen_id, this);

        // 把savedViewId赋值为View原来的ID，用于退出全屏时设置回去
        savedViewId = getId();
        // The view itself takes fullscreen_id while fullscreen, and exitFullscreen restores
        // savedViewId.
        setId(R.id.fullscreen_id);

        // Stored so exitFullscreen knows whether to show the status bar again; exit casts this tag
        // directly, which is why it runs only behind the isFullscreen check.
        setTag(R.id.tag_status_bar_visible, statusBarVisible);
        fullscreenFlag = true;
        fullscreenButton.setVisibility(VISIBLE);
        setFullscreenShrinkButton(this);
        PlayerUtils.setRequestedOrientation(context, 0);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenChanged(true);
        }

        // 刷新大小
        refreshDanmakuSize();
        swapFullscreenState();
        return this;
    }

    @Override
    public void exitFullscreen() {
        // No-op when not fullscreen, so repeated exits are harmless and the status-bar tag is only
        // read after entry wrote it.
        if (isFullscreen()) {
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                ((Activity) context).getWindow().setAttributes(attributes);
                View container = findViewById(R.id.layout_container);
                container.setFitsSystemWindows(false);
                container.setPadding(0, 0, 0, 0);
            }
            // 恢复状态栏
            if ((Boolean) getTag(R.id.tag_status_bar_visible)) {
                PlayerUtils.showStatusBar(context);
            }
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(layoutParams);
            videoContainer.requestLayout();
            PlayerUtils.getContentView(context).setTag(R.id.fullscreen_id, null);
            setId(savedViewId);
            fullscreenFlag = false;
            fullscreenButton.setVisibility(GONE);
            setNormalExpandButton(this);
            PlayerUtils.setRequestedOrientation(context, 1);
            if (fullscreenListener != null) {
                fullscreenListener.onFullscreenChanged(false);
            }
            // Same order as entry: the flag is cleared first so visible comments shrink back to 18
            // sp, then the listener sets swap back.
            refreshDanmakuSize();
            swapFullscreenState();
        }
    }

    protected boolean isDanmakuVisible() {
        // Both conditions are required: the button must be visible (live media, not hidden by the
        // caller) and the stored choice must be on.
        return danmakuButton.getVisibility() == VISIBLE && isDanmakuEnabled();
    }

    /**
     * 读取是否显示弹幕状态
     */
    protected boolean isDanmakuEnabled() {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(KEY_DANMAKU, true);
    }

    /**
     * 保存是否显示弹幕状态
     */
    protected void setDanmakuDisplay(boolean enabled) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but reads through the same SharedPreferences see
        // the new value at once.
        settings.edit().putBoolean(KEY_DANMAKU, enabled).apply();
    }

    @Override
    public void onPause2() {
        // The player pause is applied first, then the layer is paused with its polling.
        super.onPause2();
        // 暂停弹幕
        pauseDanmaku();
    }

    @Override
    public void onStart() {
        // After the player starts, the layer resumes only if it was paused and still exists.
        super.onStart();
        // 恢复弹幕
        resumeDanmaku();
    }

    @Override
    public void onError21() {
        super.onError21();
        // 隐藏弹幕
        hideDanmaku();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // 隐藏弹幕
        hideDanmaku();
    }

    @Override
    public void m() {
    }

    @Override
    protected int getLayout() {
        return R.layout.pp_video_view_live;
    }

    @Override
    protected void bindViews() {
        super.bindViews();

        danmakuButton = findViewById(R.id.danmaku_button);
        danmakuButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.danmaku_button) {
            // The toggle flips the button's selected state. Selecting shows the layer and pauses
            // it again after 100 ms if playback has not started; deselecting hides it. The choice
            // is then persisted so onPrepareEnd2 restores it next time.
            boolean isSelected = !danmakuButton.isSelected();
            // 切换按钮状态
            danmakuButton.setSelected(isSelected);

            if (isSelected) {
                // 开始定时任务
                startDanmakuDelayed();
                startControlTimer();
            } else {
                // 隐藏弹幕
                hideDanmaku();
                stopControlTimer();
            }

            setDanmakuDisplay(isSelected);
        }
    }

    /**
     * 初始化并显示弹幕层对象
     */
    private void initDanmaku() {
        // The view is looked up on every build, while the collection, queue, context and composite
        // are each created only once.
        danmakuView = findViewById(R.id.danmaku_view);

        if (danmakus == null) {
            danmakus = new master.flame.danmaku.danmaku.model.android.e_2();
        }
        if (videoQueue == null) {
            videoQueue = new VideoQueue(100);
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create((Activity) this.getContext());
        }
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }

        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(1);
        maxLinesPair.put(1, 2); // 滚动弹幕最大显示行数
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(2);
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        // The chain uses the current danmakuDuration, and setDanmakuDuration later reapplies a new
        // value through the same m0 call.
        danmakuContext
                .G(2, 4f)
                .K(false)
                .m0(danmakuDuration) // 弹幕滚动速度系数,只对滚动弹幕有效
                .R(maxLinesPair) // 设置最大显示行数
                .u(overlappingEnablePair) // 是否禁止重叠
                .F(0);

        // This class is the registered callback; its u() below starts the view.
        danmakuView.setCallback(this);
        danmakuView.w(true);
        danmakuView.i(createDanmakuParser(), danmakuContext);
    }

    /**
     * The 100 ms timer is not added to disposables, so it fires even after a reset; onDelayedPause
     * then pauses only if playback has not started.
     */
    protected void startDanmakuDelayed() {
        showDanmaku();
        // 100毫秒后如果还未开始播放，则暂停弹幕
        Observable.timer(100L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDelayedPause);
    }

    @Override
    public void u() {
        // Starts the danmaku view.
        danmakuView.start();
    }

    @Override
    public void p(f_2 timer) {

    }

    @Override
    public void v(master.flame.danmaku.danmaku.model.d danmaku) {
    }

    /**
     * Default factor 2.1 until setDanmakuDuration is called.
     */
    private float danmakuDuration = 2.1f;

    public void setDanmakuDuration(long duration) {
        // Milliseconds are divided by a float, so there is no integer truncation; for example,
        // 7600 gives 2.0 and 5700 gives 1.5.
        danmakuDuration = duration / 3800F;
        // Before initDanmaku the value is only stored, and initDanmaku applies it when it builds
        // the context.
        if (danmakuContext != null) {
            danmakuContext.m0(danmakuDuration);
        }
    }

    /**
     * 添加Url弹幕地址，仅用来抓取弹幕数据
     */
    public void addDanmakuUrl(String url) {
        // URLs arriving before initDanmaku has created the queue, and empty URLs, are dropped.
        if (videoQueue != null) {
            if (!TextUtils.isEmpty(url)) {
                videoQueue.addUrl(url);
            }
        }
    }

    /**
     * 准备完成后，如果弹幕开关打开则显示弹幕
     */
    @Override
    public void onPrepareEnd2() {
        super.onPrepareEnd2();
        // 如果弹幕是显示状态，则也显示弹幕
        if (isDanmakuVisible()) {
            danmakuButton.setSelected(true);
            showDanmaku();
        }
    }

    /**
     * 应用弹幕状态
     */
    public void applyDanmakuItem(final VideoItem2 item) {
        // Does nothing until the layer has been built or after release. Text size and colours are
        // read again on every call, so items added after a fullscreen change get the new size.
        if (danmakuView != null && item != null) {
            DanmakuContext danmakuContext = this.danmakuContext;
            // 设置弹幕类型(滚动弹幕、顶部弹幕、底部弹幕)
            danmakuContext.A.f(1, danmakuContext);
            item.D(this.danmakuContext.A.g);
            item.n = PlayerUtils.dpToPx(context, 1.0F);
            item.o = 0;
            item.z = true;
            // 记录同步视频时间
            item.G(danmakuView.getCurrentTime());
            // 样式的东西随时可能会被改掉，还是每次去取最好
            item.l = getDanmakuTextSize();
            // The item's L() result chooses the highlight or the normal text colour.
            item.g = getColorValue(item.L() ? R.color.danmaku_text_highlight : R.color.danmaku_text_normal);
            item.j = getColorValue(R.color.danmaku_text_shadow);
            item.m = 0;

            danmakuView.b(item);
        }
    }

    /**
     * 设置监听器
     */
    public void setOnFullscreenListener(FullscreenListener listener) {
        this.fullscreenListener = listener;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * 加载本地弹幕
     */
    public void loadLocalDanmaku(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            // The item is built on the shared queue and applied at once, not queued;
            // loadRemoteDanmaku differs only in setting h0 to true.
            VideoItem2 item = new VideoItem2(videoQueue);
            item.c = filePath;
            item.h0 = false;
            applyDanmakuItem(item);
        }
    }

    /**
     * 直播时显示直播标识，并隐藏进度相关控件
     *
     * @param isLive true表示视频为直播，false为点播
     */
    public void setLiveLayout(boolean isLive) {
        // Live media shows the live label and hides the current time, duration and seek bar;
        // on-demand media does the reverse.
        findViewById(R.id.live_label).setVisibility(isLive ? VISIBLE : GONE);
        currentTimeView.setVisibility(isLive ? GONE : VISIBLE);
        durationView.setVisibility(isLive ? GONE : VISIBLE);
        seekBar.setVisibility(isLive ? GONE : VISIBLE);
    }

    /**
     * 还原正常状态的缩放按钮
     */
    protected void setNormalExpandButton(PPVideoView vv) {
        // Called when leaving fullscreen so the shrink button shows the expand icon again.
        vv.shrinkButton.setImageResource(R.drawable.pp_ic_fullscreen_expand);
    }

    /**
     * 加载远程弹幕
     */
    public void loadRemoteDanmaku(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Same as loadLocalDanmaku except that h0 is true.
            VideoItem2 item = new VideoItem2(videoQueue);
            item.c = url;
            item.h0 = true;
            applyDanmakuItem(item);
        }
    }

    /**
     * 释放弹幕资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on every detach: fullscreen resizes this view in place, so it leaves the window
        // only with its screen, fullscreen or not.
        releaseDanmaku();
    }

    // 全屏切换监听器
    public interface FullscreenListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    // 弹幕加载监听器
    public interface LoadingListener {
        void onLoadingShow();

        void onLoadingHide();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 全屏时高度固定为给定尺寸
        int height = isFullscreen() ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec),
                MeasureSpec.EXACTLY) : heightMeasureSpec;

        super.onMeasure(widthMeasureSpec, height);
    }
}
