/*
 * After playback completes, shows either a "next video" panel with an animated next button or a
 * course tip, and does not leave fullscreen on completion. onComplete picks the panel from
 * hasNextVideo and hasCourseVideo. updatePending starts the button's AnimationDrawable only in
 * portrait with window focus, and NextPendingListener hears when the animation shows, hides or is
 * confirmed. Clicks go through onClick to the next, skip and close handlers. A copy made by
 * createCopy receives titles, flags, listener, course visibility and cover through copyStateTo.
 * fullscreenPlayerRef lets getPendingPlayer return the copy recorded by enterFullscreen while it
 * is still referenced.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;
import com.bratetia.player.source.PPVideoObject;
import com.bratetia.player.util.PlayerUtils;

import java.lang.ref.WeakReference;

import helper.ViewHelper;

/**
 * 播放完成后显示下一集或课程提示的播放器
 */
public class PPVideoViewNext extends PPVideoView {
    /**
     * With neither a next video nor a course video, onComplete exits fullscreen.
     */
    private boolean hasCourseVideo;
    protected boolean hasNextVideo;
    private TextView nextTitleView;
    private ViewGroup controlsContainer;
    private View courseContainer;
    private View nextButton;
    private TextView videoSizeView;
    private View normalContainer;
    /**
     * Shared by the next panel and the course panel, so hiding either panel hides it too.
     */
    public View bottomView;

    // 下一集等待播放的监听
    private NextPendingListener pendingListener;

    public PPVideoViewNext(@NonNull Context context) {
        this(context, null);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        this(context, attrs, defStyleAttr, false);
    }

    public PPVideoViewNext(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, boolean isForCopy) {
        super(context, attrs, defStyleAttr, isForCopy);
    }

    /**
     * Weak, so it does not keep the copy alive; getPendingPlayer falls back to this view once it
     * is cleared.
     */
    private WeakReference<PPVideoViewNext> fullscreenPlayerRef;

    /**
     * 取消之前的播放动画效果
     */
    private void cancelPending(boolean byUser) {
        // Acts only while the button is selected, so repeated calls stop the animation and notify
        // the listener once. byUser is true only from onNextClicked.
        if (nextButton.isSelected()) {
            // The background's current drawable must be an AnimationDrawable, or this cast fails.
            AnimationDrawable background = (AnimationDrawable) nextButton.getBackground().getCurrent();
            background.stop();
            nextButton.setSelected(false);
            if (pendingListener != null) {
                pendingListener.onPendingHide(this, byUser);
            }
        }
    }

    /**
     * 下一集等待播放是否在显示中
     */
    private boolean isPendingShowing() {
        // True only when the next panel and the button are visible and the animation is marked
        // running by the selected state.
        return controlsContainer.getVisibility() == VISIBLE && nextButton.getVisibility() == VISIBLE
                && nextButton.isSelected();
    }

    private void notifyPendingConfirm(boolean confirm) {
        if (pendingListener != null) {
            pendingListener.onPendingConfirm(this, confirm);
        }
    }

    /**
     * 下一集播放动画
     */
    private void showPending() {
        // Selection is set before getCurrent() is read, so the drawable for the selected state is
        // the one started.
        nextButton.setSelected(true);
        AnimationDrawable background = (AnimationDrawable) nextButton.getBackground().getCurrent();
        background.start();

        if (pendingListener != null) {
            pendingListener.onPendingShow(this);
        }
    }

    /**
     * 设置全屏的播放引用，当exitFullscreen时需要重置为null
     */
    private void setFullscreenPlayerReference(PPVideoViewNext player) {
        // Passing null still makes a reference; getPendingPlayer treats an empty reference as
        // absent.
        fullscreenPlayerRef = new WeakReference<>(player);
    }

    @Override
    protected boolean shouldExitFullscreenOnComplete() {
        // Keeps the base completion flow from leaving fullscreen, because onComplete decides that
        // itself.
        return false;
    }

    @Override
    public PPVideoView enterFullscreen() {
        // The cast relies on the base returning this class, which holds because enterFullscreen
        // returns this.
        PPVideoViewNext videoView = (PPVideoViewNext) super.enterFullscreen();
        setFullscreenPlayerReference(videoView);
        return videoView;
    }

    @Override
    public void onBuffering2() {
        super.onBuffering2();
        // 隐藏开始/暂停按钮
        startButton.setVisibility(GONE);
    }

    @Override
    public void onBufferEnd2() {
        super.onBufferEnd2();
        if (isPlaying()) {
            startButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPause2() {
        super.onPause2();
        startButton.setVisibility(VISIBLE);
    }

    /**
     * 把下一集相关的状态拷贝到目标播放器
     *
     * @param target 全屏状态播放器
     */
    @Override
    public void copyStateTo(PPVideoView target) {
        // Copies next-panel text, flags and listener before the base state. The course visibility
        // and cover bitmap are captured before super.copyStateTo runs.
        if (target instanceof PPVideoViewNext targetPPV) {
            targetPPV.setNextVideoTitle(String.valueOf(nextTitleView.getText()));
            targetPPV.setVideoSize(String.valueOf(videoSizeView.getText()));
            targetPPV.setHasNextVideo(hasNextVideo);
            targetPPV.setHasCourseVideo(hasCourseVideo);
            targetPPV.setNextPendingListener(pendingListener);
            boolean showCourse = courseContainer.getVisibility() == VISIBLE;

            Bitmap bitmap = getBitmap();
            super.copyStateTo(target);

            if (isFullscreen()) {
                // Only when this view is fullscreen: a visible course tip replaces the next panel
                // on the target, and the cover is copied only if the target is completed or ready.
                if (showCourse) {
                    targetPPV.dismissPending();
                    targetPPV.hideNextViews();
                    targetPPV.showCourseViews();
                }

                // 同步封面图
                if (target.isCompletedState() || target.isReady()) {
                    ViewHelper.setCoverBitmap(target, bitmap);
                }
            }
        } else {
            super.copyStateTo(target);
        }
    }

    /**
     * 根据屏幕方向切换下一集按钮和普通布局
     */
    public void applyFullscreenLayout() {
        // Uses landscape orientation, not the fullscreen flag. Landscape hides the next button,
        // shows the normal layout and cancels any running animation.
        boolean isFullscreen = PlayerUtils.isLandscape(context);
        nextButton.setVisibility(isFullscreen ? GONE : VISIBLE);
        normalContainer.setVisibility(isFullscreen ? VISIBLE : GONE);
        if (isFullscreen) {
            dismissPending();
        }
    }

    @Override
    protected int getLayout() {
        // Fullscreen and normal mode inflate different layouts, so the views found in bindViews
        // come from whichever one applies.
        return isFullscreen() ? R.layout.pp_video_view_next_fullscreen : R.layout.pp_video_view_next;
    }

    @Override
    public void exitFullscreen() {
        super.exitFullscreen();

        // Runs only if the view still reports fullscreen after super.exitFullscreen. The source
        // player is read from tag_source_player, and its reference is cleared so getPendingPlayer
        // returns the source itself.
        if (isFullscreen()) {
            PPVideoViewNext videoView = (PPVideoViewNext) getTag(R.id.tag_source_player);
            videoView.setFullscreenPlayerReference(null);
        }
    }

    /**
     * 有全屏播放器时返回它，否则返回自身
     */
    public PPVideoViewNext getPendingPlayer() {
        if (fullscreenPlayerRef != null && fullscreenPlayerRef.get() != null) {
            return fullscreenPlayerRef.get();
        }
        return this;
    }

    @Override
    public void hideAllOverlays() {
        super.hideAllOverlays();
        hideNextViews();
        hideCourseViews();
    }

    /**
     * 检查是否显示课程Tips提示
     */
    public boolean isCourseVisible() {
        return courseContainer.getVisibility() == VISIBLE;
    }

    protected void hideNextViews() {
        // Also hides the shared bottom view and shadow; callers that switch panels hide first and
        // show second, as onNextClicked does.
        controlsContainer.setVisibility(GONE);
        bottomView.setVisibility(GONE);
        bottomShadow.setVisibility(GONE);
    }

    protected void hideCourseViews() {
        courseContainer.setVisibility(GONE);
        bottomView.setVisibility(GONE);
        bottomShadow.setVisibility(GONE);
    }

    /**
     * 关闭控件被点击，通知是否正在等待下一集，并取消等待动画
     */
    public void onCloseClicked(View view) {
        // Pending state is read before dismissPending clears it, so the listener learns whether
        // the animation was running when close was hit.
        boolean pending = isPendingShowing();
        notifyPendingConfirm(pending);
        dismissPending();
    }

    public void onCancelNext() {
        // Hides both panels, cancels the animation and restarts playback from the start, the same
        // steps as onSkipClicked.
        hideNextViews();
        hideCourseViews();
        dismissPending();
        // 释放掉播放器和资源
        playFromStart();
    }

    public void onSkipClicked(View view) {
        hideNextViews();
        hideCourseViews();
        dismissPending();
        playFromStart();
    }

    public void resumeFromProgress(long progress) {
        // Only a positive progress is stored as the resume point; zero or negative leaves the
        // stored progress unchanged before playback resets.
        if (progress > 0) {
            setContinueProgress(progress);
        }
        resetPlayback();
    }

    /**
     * 下一集请求被点击，取消播放动画
     */
    public void onNextClicked(View view) {
        // Switches from the next panel to the course tip and reports the cancelled animation as
        // user-initiated.
        hideNextViews();
        showCourseViews();
        cancelPending(true);
    }

    @Override
    protected PPVideoView createCopy() {
        // The copy is built with isForCopy true.
        return new PPVideoViewNext(context, null, 0, true);
    }

    /**
     * 播放完成时，根据标志显示下一集或课程提示
     */
    @Override
    public void onComplete() {
        super.onComplete();
        // A next video wins over a course video. With only a course video, the view stays
        // fullscreen and shows nothing extra here.
        if (hasNextVideo) {
            // 隐藏所有状态
            hideAllOverlays();
            // 显示选择Next/Close按钮
            showNextViews();
            // 显示状态
            applyFullscreenLayout();
            // 显示下一集播放动画
            updatePending();
        } else if (!hasCourseVideo) {
            // 全屏状态下，如果播放完成，自动退出全屏
            exitFullscreen();
        }

        // Cover and completion notice apply only to the non-fullscreen player.
        if (!isFullscreen()) {
            ViewHelper.setCoverBitmap(this, getBitmap());
            VideoStateHelper.onVideoComplete(this);
        }
    }

    /**
     * 有窗口焦点且不是横屏时显示下一集等待动画，否则取消
     */
    public void updatePending() {
        // Animation runs only in portrait with window focus; otherwise any running animation is
        // cancelled.
        boolean isFullscreen = PlayerUtils.isLandscape(context);
        if (!isFullscreen && hasWindowFocus()) {
            showPending();
        } else {
            dismissPending();
        }
    }

    /**
     * 取消下一集等待动画
     */
    public void dismissPending() {
        cancelPending(false);
    }

    protected void showNextViews() {
        controlsContainer.setVisibility(VISIBLE);
        bottomView.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
    }

    protected void showCourseViews() {
        courseContainer.setVisibility(VISIBLE);
        bottomView.setVisibility(VISIBLE);
        bottomShadow.setVisibility(VISIBLE);
    }

    /**
     * 失去焦点时取消下一集等待动画
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing focus cancels the animation, with byUser false.
        if (!hasWindowFocus) {
            dismissPending();
        }
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        bottomView = findViewById(R.id.bottom_view);
        controlsContainer = findViewById(R.id.next_layout);
        nextTitleView = findViewById(R.id.next_title);
        courseContainer = findViewById(R.id.course_layout);
        videoSizeView = findViewById(R.id.video_size);
        normalContainer = findViewById(R.id.normal_layout);
        nextButton = findViewById(R.id.next_button);

        // Confirm, skip, close and the course tip all route through onClick; tapping the course
        // tip acts like skip.
        findViewById(R.id.next_confirm).setOnClickListener(this);
        findViewById(R.id.next_skip).setOnClickListener(this);
        findViewById(R.id.next_close).setOnClickListener(this);
        courseContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.next_confirm) {
            onNextClicked(v);
        } else if (v.getId() == R.id.next_skip || v.getId() == R.id.course_layout) {
            onSkipClicked(v);
        } else if (v.getId() == R.id.next_close) {
            onCloseClicked(v);
        }
    }

    public void setHasCourseVideo(boolean hasCourseVideo) {
        this.hasCourseVideo = hasCourseVideo;
    }

    public void setHasNextVideo(boolean hasNextVideo) {
        this.hasNextVideo = hasNextVideo;
    }

    public void setNextPendingListener(NextPendingListener listener) {
        this.pendingListener = listener;
    }

    public interface NextPendingListener {
        void onPendingShow(PPVideoViewNext player);

        void onPendingHide(PPVideoViewNext player, boolean byUser);

        void onPendingConfirm(PPVideoViewNext player, boolean confirm);
    }

    public void setNextVideoTitle(String nextTitle) {
        nextTitleView.setText(nextTitle);
    }

    @Override
    public void setUp(PPVideoObject source) {
        super.setUp(source);
        // source must be non-null; its size text is shown in the next panel.
        setVideoSize(source.getVideoSize());
    }

    public void setVideoSize(String videoSize) {
        videoSizeView.setText(videoSize);
    }
}
