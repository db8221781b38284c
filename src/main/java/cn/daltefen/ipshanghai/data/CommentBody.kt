/*
 * A comment with its nested replies, authors and like/expand state, made Parcelable so it can
 * travel between Android components. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them. A 0/1 int flag comes before the child list and before each of the two
 * user objects to mark null. Replies are written by calling writeToParcel on each child and read
 * back through CREATOR, so the whole reply tree moves in one parcel.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker
import java.util.ArrayList

@ClassTargetMarker
@Keep
data class CommentBody(
    var childList: ArrayList<CommentBody>? = null,
    var clientType: Int,
    var commentFloor: Int,

    val childNum: String? = null,
    val commentId: Long = 0,
    val content: String? = null,
    val objectType: Int = 0,
    val parentId: Long,
    val quoteId: Long,
    val pubTime: String? = null,

    val quoteUserInfo: UserBody?,
    val userInfo: UserBody?,
    //评论文章的ID
    val materialId: Long,
    val createTime: String?,
    val ipPlace: String? = null,
    var likeCount: Int = 0,
    var hasLike: Boolean = false,

    var expandCount: Int = 2,
    var isExpandText: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentBody> {
            override fun createFromParcel(parcel: Parcel): CommentBody {
                return CommentBody(parcel)
            }

            override fun newArray(size: Int): Array<CommentBody?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any field added, removed or reordered must change here and in writeToParcel together, or
     * every later value is read from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<CommentBody>(size)
            // Children are rebuilt recursively and depth-first: with size 2, the first child and
            // all of its own replies are read before the second starts.
            repeat(size) {
                list.add(CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserBody.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UserBody.CREATOR.createFromParcel(parcel),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, not null.
        if (childList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(childList!!.size)
            childList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(clientType)
        parcel.writeInt(commentFloor)
        parcel.writeString(childNum)
        parcel.writeLong(commentId)
        parcel.writeString(content)
        parcel.writeInt(objectType)
        parcel.writeLong(parentId)
        parcel.writeLong(quoteId)
        parcel.writeString(pubTime)
        if (quoteUserInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            quoteUserInfo.writeToParcel(parcel, flags)
        }
        if (userInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userInfo.writeToParcel(parcel, flags)
        }
        parcel.writeLong(materialId)
        parcel.writeString(createTime)
        parcel.writeString(ipPlace)
        parcel.writeInt(likeCount)
        // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasLike) 1 else 0)
        parcel.writeInt(expandCount)
        parcel.writeInt(if (isExpandText) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
