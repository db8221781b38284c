/*
 * Holds a temporary access key set (id, secret, expiration and security token) and makes it
 * Parcelable. The four strings are written and read in the same fixed order, and the companion
 * object serves as the CREATOR.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker

@Keep
@ClassTargetMarker
data class Credentials(
    //密钥id
    var accessKeyId: String = "",
    //密钥key
    var accessKeySecret: String = "",
    //过期时间
    var expiration: String = "",
    var securityToken: String = "",
) : Parcelable {
    /**
     * Each readString result is forced non-null with !!, so a parcel holding a null string at any
     * of the four positions throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessKeyId)
        parcel.writeString(accessKeySecret)
        parcel.writeString(expiration)
        parcel.writeString(securityToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Credentials> {
        override fun createFromParcel(parcel: Parcel): Credentials {
            return Credentials(parcel)
        }

        override fun newArray(size: Int): Array<Credentials?> {
            return arrayOfNulls(size)
        }
    }
}
