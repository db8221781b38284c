/*
 * Video card that enters fullscreen by itself once preparation ends, unless it is already
 * fullscreen or the base class reports that activity fullscreen should be used. The constructors
 * only forward to the base card. The four-argument constructor passes the isFullscreen flag used
 * for fullscreen copies.
 */
package cn.daltefen.ipshanghai.ui.work.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratetia.player.video.PPVideoViewCard;

public class PaperVideoViewCard extends PPVideoViewCard {

    public PaperVideoViewCard(@NonNull Context context) {
        super(context);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PaperVideoViewCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isFullscreen) {
        super(context, attrs, defStyleAttr, isFullscreen);
    }

    /**
     * 视频准备好后，刷新状态
     */
    @Override
    public void onPrepareEnd2() {
        // The base class finishes its prepare handling before the fullscreen decision is made.
        super.onPrepareEnd2();

        // 刷新状态，根据需要进入全屏
        refreshState();
    }

    protected void refreshState() {
        if (!isFullscreen() && !shouldUseActivityFullscreen()) {
            enterFullscreen();
        }
    }
}
