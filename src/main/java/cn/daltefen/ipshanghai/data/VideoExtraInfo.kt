/*
 * Immutable video description that Android can pass in a Parcel. writeToParcel writes its seven
 * fields in declaration order, and CREATOR reads them back in that same order to rebuild an
 * instance.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker

@Keep
@ClassTargetMarker
data class VideoExtraInfo(
    val videoId: String,
    val duration: Int,
    val fileUrl: String,
    val width: Int,
    val height: Int,
    val name: String,
    val playUrl: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeInt(duration)
        parcel.writeString(fileUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(name)
        parcel.writeString(playUrl)
    }

    companion object CREATOR : Parcelable.Creator<VideoExtraInfo> {
        override fun createFromParcel(parcel: Parcel): VideoExtraInfo {
            // Reads must follow writeToParcel's order exactly, because Parcel values carry no
            // names; a null string read here fails the !! assertion with a NullPointerException.
            return VideoExtraInfo(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VideoExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
