/*
 * Holds a list of strings and can travel through an Android Parcel, with equals and hashCode based
 * only on that list's contents. writeToParcel and the Parcel constructor must stay symmetric, so
 * any new field needs a write and a read in the same order in both.
 */
package cn.daltefen.paper.lib.mediapicker.parse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CacheInfo implements Parcelable {

    /**
     * Starts as an empty list, but setCaches can replace it with null, and equals and hashCode
     * handle that case.
     */
    ArrayList<String> caches = new ArrayList<>();

    public CacheInfo() {
    }

    /**
     * Returns the live list, not a copy, so the caller's changes alter this object.
     */
    public ArrayList<String> getCaches() {
        return caches;
    }

    public void setCaches(ArrayList<String> caches) {
        this.caches = caches;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheInfo)) {
            return false;
        }
        CacheInfo other = (CacheInfo) obj;
        // ArrayList.equals compares element by element in order, so ["a","b"] and ["b","a"] are
        // not equal, and a null list equals only another null list.
        if (getCaches() != null) {
            return getCaches().equals(other.getCaches());
        } else if (other.getCaches() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: equal lists give equal hash codes, and a null list hashes to 0.
        return getCaches() != null ? getCaches().hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.caches);
    }

    protected CacheInfo(Parcel in) {
        this.caches = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CacheInfo> CREATOR = new Parcelable.Creator<CacheInfo>() {
        @Override
        public CacheInfo createFromParcel(Parcel source) {
            return new CacheInfo(source);
        }

        @Override
        public CacheInfo[] newArray(int size) {
            return new CacheInfo[size];
        }
    };
}
