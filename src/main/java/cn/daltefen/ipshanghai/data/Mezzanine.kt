/*
 * Carries one video file record (duration, file name, URL, pixel size, id and status) between
 * Android components as a Parcelable. writeToParcel and the nested Creator must handle the same
 * seven fields in the same order, because a Parcel stores values without names.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker

@Keep
@ClassTargetMarker
data class Mezzanine(
    val duration: String,
    val fileName: String,
    val fileURL: String,
    val height: Int,
    val videoId: String,
    val width: Int,
    val status: String
) : Parcelable {

    /**
     * Strings and ints alternate exactly as the constructor parameters do, so reordering either
     * this method or createFromParcel shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(duration)
        parcel.writeString(fileName)
        parcel.writeString(fileURL)
        parcel.writeInt(height)
        parcel.writeString(videoId)
        parcel.writeInt(width)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Mezzanine> {
        override fun createFromParcel(parcel: Parcel): Mezzanine {
            // Each !! asserts that the string read back is non-null, which holds when the parcel
            // came from writeToParcel on non-null fields.
            return Mezzanine(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Mezzanine?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mezzanine> = Creator()
    }
}
