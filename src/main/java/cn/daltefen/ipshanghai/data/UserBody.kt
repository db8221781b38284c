/*
 * Holds a user's profile and moves it across a Parcel by hand: writeToParcel and the Parcel
 * constructor walk the same fields in the same order, and CREATOR is how Android rebuilds
 * instances. Nullable fields use writeValue and readValue, which keep null and the boxed type; the
 * two plain Booleans travel as ints 1 or 0.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * The signed-in user, or an author shown beside a work or comment. An empty token means not
 * signed in (UserBodyDataStore).
 */
@Keep
class UserBody() : Body(), Parcelable {

    /**
     * Each nullable field starts non-null, but a parcel round trip keeps any null a field held.
     */
    var auditStatus: Int? = 0
    var contactInfo: String? = ""
    var createTime: Long? = 0L
    var disable: Boolean? = false
    var headImg: String? = ""
    var integral: Double? = 0.0
    var isOrg: Int? = 0
    var mailBox: String? = ""
    var mobile: String? = ""
    var newUser: Boolean? = false
    var nickName: String? = ""
    var orgCode: String? = ""
    var profile: String? = ""
    var realIntegral: Double? = 0.0
    var realName: String? = ""
    var remark: String? = ""
    var token: String? = ""
    var userId: Long? = 0L
    var userName: String? = ""
    var hasFollow: Boolean = false
    var ipPlace: String? = ""
    var author: Boolean = false

    // 2 = paid licence creator (shows the income centre)
    var authType: Int? = 0

    /**
     * Reads must match writeToParcel field for field; adding, dropping or reordering one on one
     * side only shifts every later read onto the wrong data.
     */
    constructor(parcel: Parcel) : this() {
        // readValue needs a class loader; the values read here are boxed primitives.
        val loader = UserBody::class.java.classLoader
        auditStatus = parcel.readValue(loader) as Int?
        contactInfo = parcel.readString()
        createTime = parcel.readValue(loader) as Long?
        disable = parcel.readValue(loader) as Boolean?
        headImg = parcel.readString()
        integral = parcel.readValue(loader) as Double?
        isOrg = parcel.readValue(loader) as Int?
        mailBox = parcel.readString()
        mobile = parcel.readString()
        newUser = parcel.readValue(loader) as Boolean?
        nickName = parcel.readString()
        orgCode = parcel.readString()
        profile = parcel.readString()
        realIntegral = parcel.readValue(loader) as Double?
        realName = parcel.readString()
        remark = parcel.readString()
        token = parcel.readString()
        userId = parcel.readValue(loader) as Long?
        userName = parcel.readString()
        // Any int other than 1 reads as false.
        hasFollow = parcel.readInt() == 1
        ipPlace = parcel.readString()
        author = parcel.readInt() == 1
        // The last read, matching the last write.
        authType = parcel.readValue(loader) as Int?
    }

    /**
     * Same order as the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(auditStatus)
        parcel.writeString(contactInfo)
        parcel.writeValue(createTime)
        parcel.writeValue(disable)
        parcel.writeString(headImg)
        parcel.writeValue(integral)
        parcel.writeValue(isOrg)
        parcel.writeString(mailBox)
        parcel.writeString(mobile)
        parcel.writeValue(newUser)
        parcel.writeString(nickName)
        parcel.writeString(orgCode)
        parcel.writeString(profile)
        parcel.writeValue(realIntegral)
        parcel.writeString(realName)
        parcel.writeString(remark)
        parcel.writeString(token)
        parcel.writeValue(userId)
        parcel.writeString(userName)
        parcel.writeInt(if (hasFollow) 1 else 0)
        parcel.writeString(ipPlace)
        parcel.writeInt(if (author) 1 else 0)
        parcel.writeValue(authType)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBody> {
            override fun createFromParcel(parcel: Parcel): UserBody = UserBody(parcel)

            // The array starts with every slot null.
            override fun newArray(size: Int): Array<UserBody?> = arrayOfNulls(size)
        }
    }
}
