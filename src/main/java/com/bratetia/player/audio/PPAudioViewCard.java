/*
 * Audio card whose playback can outlive the card's own view. When a bound card leaves the window,
 * it hands its session to a PPAudioView with id R.id.d0 added at 1 by 1 pixels to the root view
 * from PlayerUtils.getRootView, reusing one already there. When a card with the same url is
 * attached again, it takes the session back from that holder and removes the holder from the root.
 * After each reset, a check 100 ms later redraws the card in its idle look if the manager's
 * current view is an audio view.
 */
package com.bratetia.player.audio;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.R;
import com.bratetia.player.util.PlayerUtils;

/**
 * 音频播放卡
 */
public class PPAudioViewCard extends PPAudioView {

    public PPAudioViewCard(@NonNull Context context) {
        super(context);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPAudioViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isAudioPlaying() {
        return videoManager.getCurrentView() instanceof PPAudioView;
    }

    private boolean isSameUrl(PPAudioView view) {
        // TextUtils.equals treats two null urls as equal.
        return TextUtils.equals(url, view.url);
    }

    private void refreshIfPlaying() {
        if (isAudioPlaying()) {
            onNormal2();
        }
    }

    @Override
    public void resetPlayback() {
        super.resetPlayback();
        // 100 ms later, runs onNormal2 again if the manager's current player is still an audio view.
        postDelayed(() -> refreshIfPlaying(), 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (videoManager.getCurrentView() instanceof PPAudioView) {
            PPAudioView view = (PPAudioView) videoManager.getCurrentView();
            // Only the holder created in onDetachedFromWindow is taken back; a different url or a
            // view with another id keeps playing where it is.
            if (!isSameUrl(view) || view.getId() != R.id.d0) {
                return;
            }
            view.transferTo(this);
            ViewGroup parent = PlayerUtils.getRootView(context);
            parent.removeView(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isBoundToPlayer(this)) {
            ViewGroup parent = PlayerUtils.getRootView(context);
            PPAudioView view = parent.findViewById(R.id.d0);
            // The holder is looked up first, so repeated detaches reuse one view instead of adding
            // more.
            if (view == null) {
                view = new PPAudioView(context);
                view.setId(R.id.d0);
                parent.addView(view, 1, 1);
            }
            transferTo(view);
        }
    }
}
