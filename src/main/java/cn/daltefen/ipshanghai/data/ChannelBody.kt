/*
 * A channel descriptor that can be passed through an Android Parcel; writeToParcel and Creator
 * must use the same order: two ints, four strings, then the channelResType slot.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import app.parcel.ClassTargetMarker

@Keep
@ClassTargetMarker
class ChannelBody @JvmOverloads constructor(
  var channelId: Int = -1,
  var forwardType: Int = -1,
  var picCard: String? = "",
  var picChannelTop: String? = "",
  var title: String? = "",
  var titleEn: String? = "",
  var channelResType: Int? = 0
) : Body(), Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeInt(channelId)
    writeInt(forwardType)
    writeString(picCard)
    writeString(picChannelTop)
    writeString(title)
    writeString(titleEn)
    // 0 表示为空，1 后面跟着实际值
    writeInt(
      channelResType?.run {
        writeInt(1)
        this
      } ?: 0
    )
  }

  class Creator : Parcelable.Creator<ChannelBody> {
    /**
     * Reads fields in the same order they were written; any change in order would shift every
     * later field.
     */
    override fun createFromParcel(parcel: Parcel): ChannelBody = ChannelBody(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() }
    )

    override fun newArray(size: Int): Array<ChannelBody?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as the static field that Android's Parcelable loading looks up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ChannelBody> = Creator()
  }
}
