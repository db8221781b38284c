package cn.daltefen.paper.lib.mediapicker.bean;

import android.net.Uri;

/**
 * One video of the media store as the picker lists it; mediaId is its media-store id (or its
 * add time for a file outside the store), thumb the path of its thumbnail.
 */
public class VideoItem {
    public long mediaId;
    public String path;
    public Uri uri;
    public String name;
    public String mimeType;
    public String thumb;
    public long duration;
    public int width;
    public int height;
    public long size;
    public long addTime;

    public long getMediaId() { return mediaId; }
    public void setMediaId(long mediaId) { this.mediaId = mediaId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getThumb() { return thumb; }
    public void setThumb(String thumb) { this.thumb = thumb; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long addTime) { this.addTime = addTime; }
}
