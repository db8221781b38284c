/*
 * Card variant with its own inline and fullscreen layouts and a thin progress bar that is shown
 * while the controls are hidden. The play button's selected state follows the player callbacks:
 * selected on start, unselected on pause, normal and complete. Fullscreen copies are created as
 * this same class with the fullscreen flag. The shrink button and auto-play updates are left as
 * no-ops. bindViews must run before any callback that touches progressBar.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.R;

import com.bratetia.player.video.PPVideoView;

public class PaperVideoViewCardNews extends PaperVideoViewCard {

    /**
     * Mirrors the seek bar; it is found and given a max of 10000 in bindViews.
     */
    ProgressBar progressBar;

    public PaperVideoViewCardNews(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCardNews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isFullscreen) {
        super(context, attrs, defStyleAttr, isFullscreen);
    }

    @Override
    protected void setFullscreenShrinkButton(PPVideoView copy) {
        // 不设置全屏收缩按钮
    }

    /**
     * 复写定制UI
     */
    @Override
    public void updateProgressUi(long totalProgress, long total) {
        super.updateProgressUi(totalProgress, total);
        // Copies the seek bar's raw progress value, not a ratio.
        progressBar.setProgress(seekBar.getProgress());
    }

    @Override
    public void onBufferEnd2() {
        super.onBufferEnd2();
        // After buffering, the play button returns only while the controls are showing.
        if (isBottomVisible()) {
            startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
        startButton.setSelected(false);
    }

    @Override
    public void onNormal2() {
        super.onNormal2();
        startButton.setSelected(false);
    }

    @Override
    protected int getLayout() {
        // Chosen by the fullscreen flag; createCopy passes true for that flag.
        return isFullscreen() ? R.layout.layout_video_card_news_fullscreen : R.layout.layout_video_card_news;
    }

    @Override
    protected PPVideoView createCopy() {
        // Fullscreen copies keep this class's custom UI and overrides.
        return new PaperVideoViewCardNews(context, null, 0, true);
    }

    @Override
    public void updateAutoPlay(boolean isResume) {
    }

    @Override
    protected void hideAllOverlays() {
        super.hideAllOverlays();
        // The progress bar is hidden together with the base overlays.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        startButton.setSelected(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        startButton.setSelected(true);
        // After start, the button stays visible while isStartedState is still false.
        if (!isStartedState()) {
            startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        progressBar = findViewById(R.id.video_card_news_progress);
        // 进度条最大值
        progressBar.setMax(10000);
    }

    @Override
    public void setBottomVisibility(boolean show) {
        super.setBottomVisibility(show);

        // When started, the base controls are shown first, and the visibility rules below then
        // override parts of them.
        if (isStarted())
            showControls();

        // 隐藏底部阴影；控制栏隐藏时显示进度条
        bottomShadow.setVisibility(View.GONE);
        // The bar and the controls are mutually exclusive: show true hides the bar. For the
        // button, show true and started with isStartedState true gives GONE, while show true and
        // not started gives VISIBLE.
        progressBar.setVisibility(show ? View.GONE : View.VISIBLE);

        // 已开始播放时，缓冲中不显示播放按钮
        if (isStarted()) startButton.setVisibility(show && !isStartedState() ? View.VISIBLE : View.GONE);
        else startButton.setVisibility(show ? View.VISIBLE : View.GONE);

        // 仅在全屏且控制栏显示时显示bottomGradient
        bottomGradient.setVisibility(isFullscreen() && show ? View.VISIBLE : View.GONE);
    }
}
