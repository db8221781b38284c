/*
 * Describes an object storage upload target (bucket, endpoint, object key and optional
 * Credentials) passed as a Parcelable. The nested Credentials object is written inline after a
 * presence flag and rebuilt through Credentials.CREATOR, so the write and read orders of both
 * classes must stay in step.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker

@Keep
@ClassTargetMarker
data class OssToken(
    var  bucketName: String = "",
    var  credentials: Credentials? = null,
    var  endpoint: String = "",
    var  objectKey: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bucketName)
        // Writes 1 followed by the Credentials' own fields, or only 0 when credentials is null.
        credentials?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(endpoint)
        parcel.writeString(objectKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OssToken> {
        override fun createFromParcel(parcel: Parcel): OssToken {
            return OssToken(
                parcel.readString()!!,
                parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        Credentials.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OssToken?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OssToken> = Creator()
    }
}
