/*
 * Plain mutable holder for one playback source, with no logic of its own. Every field starts null
 * and is read and written only through its paired getter and setter. Picking between url, altUrl
 * and the local uri happens in the code that reads this object, not here.
 */
package com.bratetia.player.source;

import android.net.Uri;

/**
 * 播放源：地址（WiFi 下用 url，否则优先 altUrl）、本地 Uri、标题和视频大小的描述
 */
public class PPVideoObject {

    private Uri uri;
    private String url;
    private String altUrl;
    private String title;
    private String videoSize;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAltUrl() {
        return altUrl;
    }

    public void setAltUrl(String altUrl) {
        this.altUrl = altUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }
}
