/*
 * Carries the parameters of an incoming link between components as a Parcelable. fromScene builds
 * one from a MobLink Scene's params map, using the key names exposed by the companion object.
 * writeToParcel and CREATOR must write and read the fields in the same order, and they put a
 * presence flag before the nullable map and the nullable Int.
 */
package cn.daltefen.ipshanghai.ui.moblink

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ClassTargetMarker
import com.mob.moblink.Scene

@ClassTargetMarker
@Keep
class LinkBody @JvmOverloads constructor (
    var contType: String? = null,
    var optType: String? = null,
    var contId: String? = null,
    var cid: String? = null,
    var source: String? = null,
    var wapEvent: HashMap<String, String>? = null,
    var linkType: Int? = 0,
    var actionValue: String? = null,
    var forwardType: String? = "",
    var forwardId: String? = "",
    var isComment: Boolean = false) : Parcelable {
    /**
     * isComment is left out of the string.
     */
    override fun toString(): String {
        return "LinkBody(contType=$contType, " +
                "optType=$optType, " +
                "contId=$contId, " +
                "cid=$cid, " +
                "source=$source, " +
                "wapEvent=$wapEvent, " +
                "linkType=$linkType, " +
                "actionValue=$actionValue, " +
                "forwardType=$forwardType, " +
                "forwardId=$forwardId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is five strings, wapEvent, linkType, actionValue, forwardType, forwardId, then
     * isComment as 1 or 0. createFromParcel reads in exactly this order, so any change must be
     * made on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contType)
        dest.writeString(optType)
        dest.writeString(contId)
        dest.writeString(cid)
        dest.writeString(source)
        // A null map writes only 0. The map {a=b} writes 1, 1, "a", "b", so the reader can tell
        // null from empty.
        wapEvent.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.onEach { entry ->
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        // Same flag scheme: null writes 0, and the value 3 writes 1 then 3.
        linkType.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(actionValue)
        dest.writeString(forwardType)
        dest.writeString(forwardId)
        dest.writeInt(if (isComment) 1 else 0)
    }

    /**
     * Key names used to look up values in a Scene's params map; keyIsCommentPush feeds the
     * isComment field.
     */
    companion object {
        fun keyForwardId(): String {
            return "forwardId"
        }

        fun keyForwardType(): String {
            return "forwardType"
        }

        fun keyIsCommentPush(): String {
            return "isCommentPush"
        }

        fun keyCid(): String {
            return "cid"
        }

        fun keyContId(): String {
            return "contId"
        }

        fun keyContType(): String {
            return "contType"
        }

        fun keyOptType(): String {
            return "optType"
        }

        fun keySource(): String {
            return "source"
        }

        fun keyWapEvent(): String {
            return "wapEvent"
        }

        /**
         * linkType and actionValue are not read from the scene, so they keep their defaults of 0
         * and null. Every other field is set from params, and a missing key gives null, so
         * forwardType and forwardId end up null rather than keeping their empty-string defaults.
         */
        fun fromScene(scene: Scene): LinkBody {
            return LinkBody().apply {
                contType = scene.params[keyContType()]?.toString()
                optType = scene.params[keyOptType()]?.toString()
                contId = scene.params[keyContId()]?.toString()
                cid = scene.params[keyCid()]?.toString()
                source = scene.params[keySource()]?.toString()
                // A value that is not a HashMap gives null instead of throwing, and the String
                // types of its entries are not checked.
                wapEvent = scene.params[keyWapEvent()] as? HashMap<String, String>
                forwardType = scene.params[keyForwardType()]?.toString()
                forwardId = scene.params[keyForwardId()]?.toString()
                // A missing or null value gives false, while a value of another type makes the
                // cast throw ClassCastException.
                isComment = scene.params[keyIsCommentPush()] as Boolean? ?: false
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkBody> {
            override fun createFromParcel(source: Parcel): LinkBody {
                return LinkBody(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt().let {
                        // Flag 0 means the writer had a null map. Otherwise the next Int is the
                        // entry count, followed by that many key and value string pairs.
                        if (it == 0) null else {
                            val size = source.readInt()
                            HashMap<String?, String?>(size).apply {
                                for (i in 0 until size) {
                                    put(source.readString(), source.readString())
                                }
                            } as HashMap<String, String>
                        }
                    },
                    source.readInt().let {
                        // Flag 0 means linkType was null; otherwise the next Int is its value.
                        if (it == 0) null else source.readInt()
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<LinkBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
