/*
 * AppCompatImageView that holds a reference to an IPlayerView, set through setPlayerView. The
 * field starts null and can be replaced, or cleared with null, at any time. The three constructors
 * forward to the parent for creation from code or XML.
 */
package com.bratetia.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratetia.player.IPlayerView;

/**
 * 播放器的封面图，记着自己所属的播放视图
 */
public class PPImageView extends AppCompatImageView {

    private IPlayerView playerView;

    public PPImageView(Context context) {
        super(context);
    }

    public PPImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PPImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerView(IPlayerView playerView) {
        this.playerView = playerView;
    }
}
