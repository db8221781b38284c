/*
 * Room entity for a permission log row that is also Parcelable by hand. writeToParcel and CREATOR
 * must handle the fields in the same order: sequenceId, permission, then time.
 */
package cn.daltefen.ipshanghai.database

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

import app.parcel.ClassTargetMarker

@Keep
@Entity(tableName = "table_permission_log")
@ClassTargetMarker
data class PermissionLogTable constructor(
    @PrimaryKey(autoGenerate = true)
    val sequenceId: Long?,// 主键，自增
    val permission: String? = null,// 权限
    val time: Long? = System.currentTimeMillis()// 时间戳
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Long goes out as a presence flag, 0 or 1, followed by the value only when
        // it is present. For example, sequenceId 5 with time null writes 1, 5, the permission,
        // then 0.
        if (this.sequenceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.sequenceId)
        }
        dest.writeString(this.permission)
        if (this.time == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.time)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PermissionLogTable> =
            object : Parcelable.Creator<PermissionLogTable> {

                override fun createFromParcel(source: Parcel): PermissionLogTable {
                    return PermissionLogTable(
                        if (source.readInt() == 0) null else source.readLong(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<PermissionLogTable?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
