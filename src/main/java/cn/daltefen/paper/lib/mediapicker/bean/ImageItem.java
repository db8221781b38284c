/*
 * One picture the picker can list and pass between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the fields in the same order and with the same types. A field
 * added to one must be added at the same position in the other. Equality and hashing use only the
 * uri.
 */
package cn.daltefen.paper.lib.mediapicker.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One picture of the media store as the picker lists it. Two items are the same picture when
 * their uris are equal (the picker's selection is a list of these).
 */
public class ImageItem implements Parcelable {
    /**
     * The constructor and writeToParcel follow the order of these fields.
     */
    public String path;
    public Uri uri;
    public String name;
    public int width;
    public int height;
    public long size;
    public long addTime;
    public String mimeType;
    public int orientation;
    public boolean isFormatSupport;

    public ImageItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch shifts every later
     * value.
     */
    protected ImageItem(Parcel in) {
        path = in.readString();
        // Uri's own class loader is needed to rebuild the nested Parcelable.
        uri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        addTime = in.readLong();
        mimeType = in.readString();
        orientation = in.readInt();
        // The boolean travels as a byte, and any non-zero value reads as true.
        isFormatSupport = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(addTime);
        dest.writeString(mimeType);
        dest.writeInt(orientation);
        dest.writeByte((byte) (isFormatSupport ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because no field carries a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR so a Parcel can be turned back into an ImageItem or
     * an array.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        // Items with equal uris count as the same picture even if their paths or sizes differ, and
        // two items with null uris are equal.
        return Objects.equals(uri, ((ImageItem) o).uri);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field as equals, so list and set lookups agree with it.
        return Objects.hashCode(uri);
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long addTime) { this.addTime = addTime; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public boolean isFormatSupport() { return isFormatSupport; }
    public void setFormatSupport(boolean formatSupport) { isFormatSupport = formatSupport; }
}
