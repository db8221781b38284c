/*
 * A PPVideoView subclass that adds only reset(), which forwards to the inherited resetPlayback().
 * The three constructors pass straight to the parent, so the view can be created in code or
 * inflated from XML, with or without a default style attribute.
 */
package com.bratetia.player.video;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 悬浮的小窗播放器：reset 停下播放并回到初始界面
 */
public class PPVideoViewTiny extends PPVideoView {

    public PPVideoViewTiny(@NonNull Context context) {
        super(context);
    }

    public PPVideoViewTiny(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPVideoViewTiny(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void reset() {
        resetPlayback();
    }
}
