/*
 * Holds a user or organization profile from responses and makes it Parcelable. Each nullable
 * non-string field is written with a presence flag, so a null value survives the round trip. The
 * Creator reads the flags and values back in the same order they were written. toUserBody copies
 * the shared profile fields into a new UserBody.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import app.parcel.ClassTargetMarker
import kotlin.jvm.JvmOverloads

@Keep
@ClassTargetMarker
class OrganizationBody @JvmOverloads constructor(
    var userId: Long? = 0L,
    var headImg: String? = "",
    var profile: String? = "",
    var nickName: String? = "",
    var isOrg: Int? = 0,
    var auditNickName: String? = "",
    var hasFollow: Boolean? = false,
    var empty: Boolean? = false
) : Body(), Parcelable {

    /**
     * auditNickName and empty are not copied, and a null hasFollow becomes false, while the other
     * nullable values pass through as they are.
     */
    fun toUserBody(): UserBody {
        val userBody = UserBody()
        userBody.userId = userId
        userBody.headImg = headImg
        userBody.profile = profile
        userBody.nickName = nickName
        userBody.isOrg = isOrg
        userBody.hasFollow = hasFollow ?: false
        return userBody
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: 1 followed by the value, or 0 alone for null. For example, userId = 42
        // writes 1 and then 42L, while userId = null writes only 0.
        userId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(headImg)
        parcel.writeString(profile)
        parcel.writeString(nickName)
        isOrg?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(auditNickName)
        hasFollow?.let {
            parcel.writeInt(1)
            // Booleans are written as ints, with true as 1 and false as 0, after their own
            // presence flag.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        empty?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrganizationBody> {
        override fun createFromParcel(parcel: Parcel): OrganizationBody {
            // Each flagged field reads its int flag first; 0 yields null without reading a value,
            // and any other flag reads the next value. Strings are read back as nullable without
            // assertion.
            return OrganizationBody(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrganizationBody?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationBody> = Creator()
    }
}
