/*
 * Builds on PaperVideoViewPreview, using its own layout and handing touches to its parent view.
 * Touches on clickArea go both to a GestureDetector, whose single tap pauses playback and clicks
 * clickArea, and to the parent's onTouchEvent. Touches on the view itself go only to the parent.
 * Most state callbacks it overrides call hideControls, which hides the start button, loading bar
 * and bottom shadow.
 */
package cn.daltefen.ipshanghai.ui.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.daltefen.ipshanghai.R;

import com.bratetia.player.MediaPlayerManager;

public class PreviewVideoView extends PaperVideoViewPreview {
    /**
     * Created in bindViews, which also installs the clickArea listener that uses it, so it exists
     * before any touch is forwarded.
     */
    private GestureDetector gestureDetector;

    public PreviewVideoView(@NonNull Context context) {
        this(context, null);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_preview_video;
    }

    private boolean forwardTouchToParent(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The parent's return value becomes the listener's result, and that decides whether
        // clickArea's own handling is skipped.
        return ((View) v.getParent()).onTouchEvent(event);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                pausePlayback();
                // Pausing first means a tap in the completed, ready or error state restarts the
                // video through pausePlayback.
                return clickArea.performClick();
            }
        });
        //放在子View中的点击事件，往上透传到父view
        PreviewVideoView view = this;
        clickArea.setOnTouchListener((v, event) -> view.forwardTouchToParent(v, event));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches on this view bypass the player's own handling and go only to the parent.
        return ((View) getParent()).onTouchEvent(event);
    }

    @Override
    public void onPrepare() {
        if (MediaPlayerManager.getInstance().shouldAutoPlay(this)) {
            showPreparing();
            hideControls();
        }
    }

    @Override
    public void pausePlayback() {
        super.pausePlayback();
        // In the completed, ready or error state, a pause turns into a restart through
        // playFromStart.
        if (isCompletedState() || isReady() || isErrorState()) {
            playFromStart();
        }
    }

    protected void hideControls() {
        startButton.setVisibility(View.GONE);
        loadingBar.setVisibility(View.GONE);
        bottomShadow.setVisibility(View.GONE);
    }

    @Override
    public void onInterrupt() {
        super.onInterrupt();
        // Right after the base interrupt handling, playback is resumed.
        resumePlayback();
    }


    @Override
    public void onPause2() {
        super.onPause2();
        hideControls();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        playButton.setSelected(false);
        thumb.setVisibility(View.GONE);
        hideControls();
        cancelProgressTimer();
        seekBar.setProgress(10000);
    }

    @Override
    public void onStart() {
        super.onStart();
        hideControls();
    }

    @Override
    public void onBuffering2() {
        super.onBuffering2();
        hideControls();
    }

    @Override
    public void onNormal2() {
        super.onNormal2();
        playButton.setSelected(false);
        hideControls();
    }

    @Override
    public void onError21() {
        super.onError21();
        // Errors reuse the normal-state handling, which deselects the play button and hides the
        // controls.
        onNormal2();
    }

    @Override
    public void setBottomVisibility(boolean isLandscape) {
        // The isLandscape argument is ignored: the bottom area is always shown, with its gradient
        // and shadow hidden.
        super.setBottomVisibility(true);
        bottomGradient.setVisibility(View.GONE);
        bottomShadow.setVisibility(View.GONE);
    }
}
