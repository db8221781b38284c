/*
 * Bounded first-in, first-out queue of remote danmaku items. Every method is synchronized on the
 * queue, so threads that add and threads that poll share one lock. poll returns null when the
 * queue is empty.
 */
package com.bratetia.player.source;

import java.util.LinkedList;

/**
 * 待显示的弹幕队列，超过容量时丢掉最早的
 */
public class VideoQueue {

    private final LinkedList<VideoItem2> items = new LinkedList<>();
    private final int capacity;

    public VideoQueue(int capacity) {
        this.capacity = capacity;
    }

    /** 远端弹幕入队 */
    public synchronized void addUrl(String content) {
        VideoItem2 item = new VideoItem2(this);
        item.c = content;
        item.h0 = true;
        // With a capacity of 3 and three items queued, a fourth add drops the oldest first, so the
        // size stays at 3. A capacity of 0 or less still keeps one item: the poll runs on an empty
        // list, and then the new item is offered.
        if (items.size() >= capacity) items.poll();
        items.offer(item);
    }

    public synchronized VideoItem2 poll() {
        return items.poll();
    }

    public synchronized void clear() {
        items.clear();
    }
}
