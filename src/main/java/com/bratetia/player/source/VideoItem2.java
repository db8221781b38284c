/*
 * A danmaku item that carries its own text and a remote flag. content() returns c as the text to
 * draw, or null if c was never set. L() returns the opposite of h0, so the items VideoQueue.addUrl
 * builds, which have h0 set to true, are not highlighted.
 */
package com.bratetia.player.source;

import master.flame.danmaku.danmaku.model.d;

/**
 * 一条弹幕：内容 c，h0 表示来自远端（别人发的），本地发出的高亮显示
 */
public class VideoItem2 extends d {

    /** 所在的弹幕队列 */
    public final VideoQueue queue;
    /** 弹幕内容 */
    public String c;
    /** 是否来自远端 */
    public boolean h0;

    public VideoItem2(VideoQueue queue) {
        this.queue = queue;
    }

    @Override
    public CharSequence content() {
        return c;
    }

    /** 是否高亮（本地发出的） */
    public boolean L() {
        return !h0;
    }
}
