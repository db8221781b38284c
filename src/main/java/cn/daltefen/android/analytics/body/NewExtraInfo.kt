/*
 * Holds one analytics event's extra attributes: an optional list of ExpBody entries plus about
 * fifty optional string fields. It can pass between Android components as a Parcelable.
 * writeToParcel and NewExtraInfoCreator.createFromParcel form a hand-written pair that must handle
 * the fields in exactly the same order, because a Parcel carries no field names. clone gives a
 * shallow field-by-field copy through Object.clone.
 */
package cn.daltefen.android.analytics.body

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

@Keep
data class NewExtraInfo(
    var g_exp_ids: List<ExpBody>? = null,
    var share_place: String? = null,
    var share_type: String? = null,
    var share_title: String? = null,
    var share_pic: String? = null,
    var share_url: String? = null,
    var speed_result: String? = null,
    var app_crash_log: String? = null,
    var duration: String? = null,
    var search_word: String? = null,
    var search_word_type: String? = null,
    var search_user_type: String? = null,
    var refer_enter_source: String? = null,
    var refer_enter_type: String? = null,
    var is_new_user: String? = null,
    var flow_type: String? = null,
    var recommend_type: String? = null,
    var push_type: String? = null,
    var result_code: String? = null,
    var message: String? = null,
    var pay_value: String? = null,
    var pay_type: String? = null,
    var url: String? = null,
    var act_object_id: String? = null,
    var act_object_type: String? = null,
    var page_object_id: String? = null,
    var page_object_type: String? = null,
    var vote_result: String? = null,
    var vs_result: String? = null,
    var special_style: String? = null,
    var video_cnt: String? = null,
    var praise_style: String? = null,
    var result: String? = null,
    var authorid: String? = null,
    var live_status: String? = null,
    var live_type: String? = null,
    var reason: String? = null,
    var result_text: String? = null,
    var page_tab: String? = null,
    var pub_pyq: String? = null,
    var remind_result: String? = null,
    var next_object_id: String? = null,
    var next_object_type: String? = null,
    var play_style: String? = null,
    var comment_style: String? = null,
    var theme_style: String? = null,
    var theme_name: String? = null,
    var pre_theme_style: String? = null,
    var pre_theme_name: String? = null,
    var subRecallId: String? = null,
    var recallId: String? = null,
    var ua: String? = null,
    var pn: String? = null
) : Parcelable, Cloneable {

    // Object.clone copies each field as it stands, so the clone and the original share the same
    // g_exp_ids list instance. Mutating that list through one object is visible through the other.
    // Cloneable on the class is what stops the CloneNotSupportedException.
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NewExtraInfo{
        return super.clone() as NewExtraInfo
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int = 0

    // Every value written here is read back positionally by createFromParcel. Adding, removing or
    // reordering a write without the matching read change shifts every later field and corrupts
    // the result.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the null check smart-cast and keeps one
        // consistent list for both the size and the loop.
        val list = g_exp_ids
        // A leading int marks presence: 0 means null, 1 means a size and that many elements
        // follow. For example, a list of two writes 1, 2, element, element, while an empty list
        // writes 1, 0 and reads back as an empty list rather than null.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                // Each element writes its own fields. The reader rebuilds it with ExpBody.CREATOR,
                // so those two ExpBody methods must mirror each other just as this pair does.
                it.writeToParcel(parcel, flags)
            }
        }
        // writeString accepts null and readString returns it, so every nullable string field
        // round-trips without its own presence flag.
        parcel.writeString(share_place)
        parcel.writeString(share_type)
        parcel.writeString(share_title)
        parcel.writeString(share_pic)
        parcel.writeString(share_url)
        parcel.writeString(speed_result)
        parcel.writeString(app_crash_log)
        parcel.writeString(duration)
        parcel.writeString(search_word)
        parcel.writeString(search_word_type)
        parcel.writeString(search_user_type)
        parcel.writeString(refer_enter_source)
        parcel.writeString(refer_enter_type)
        parcel.writeString(is_new_user)
        parcel.writeString(flow_type)
        parcel.writeString(recommend_type)
        parcel.writeString(push_type)
        parcel.writeString(result_code)
        parcel.writeString(message)
        parcel.writeString(pay_value)
        parcel.writeString(pay_type)
        parcel.writeString(url)
        parcel.writeString(act_object_id)
        parcel.writeString(act_object_type)
        parcel.writeString(page_object_id)
        parcel.writeString(page_object_type)
        parcel.writeString(vote_result)
        parcel.writeString(vs_result)
        parcel.writeString(special_style)
        parcel.writeString(video_cnt)
        parcel.writeString(praise_style)
        parcel.writeString(result)
        parcel.writeString(authorid)
        parcel.writeString(live_status)
        parcel.writeString(live_type)
        parcel.writeString(reason)
        parcel.writeString(result_text)
        parcel.writeString(page_tab)
        parcel.writeString(pub_pyq)
        parcel.writeString(remind_result)
        parcel.writeString(next_object_id)
        parcel.writeString(next_object_type)
        parcel.writeString(play_style)
        parcel.writeString(comment_style)
        parcel.writeString(theme_style)
        parcel.writeString(theme_name)
        parcel.writeString(pre_theme_style)
        parcel.writeString(pre_theme_name)
        parcel.writeString(subRecallId)
        parcel.writeString(recallId)
        parcel.writeString(ua)
        // pn is the last value in the stream. A new field is easiest to add at the end of both
        // this method and createFromParcel, in the same position.
        parcel.writeString(pn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewExtraInfo> = NewExtraInfoCreator()
    }

    // Rebuilds a NewExtraInfo by reading values in the same order that writeToParcel wrote them.
    class NewExtraInfoCreator : Parcelable.Creator<NewExtraInfo> {
        override fun createFromParcel(parcel: Parcel): NewExtraInfo {
            // Only a flag of 0 yields null. Any other value is treated as "list present" and is
            // followed by reading a size.
            val g_exp_ids = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // The list is created with capacity equal to the size that was read, then filled
                // in stream order, so element order survives the round trip.
                ArrayList<ExpBody>(size).apply {
                    for (index in 0 until size){
                        // Each call consumes exactly the bytes that one ExpBody wrote. The next
                        // element, and then share_place, start where it stops.
                        add(parcelableCreator<ExpBody>().createFromParcel(parcel))
                    }
                }
            }
            // Reading each string into a local first keeps the read order visibly identical to the
            // write order, independent of how the constructor call below is laid out.
            val share_place = parcel.readString()
            val share_type = parcel.readString()
            val share_title = parcel.readString()
            val share_pic = parcel.readString()
            val share_url = parcel.readString()
            val speed_result = parcel.readString()
            val app_crash_log = parcel.readString()
            val duration = parcel.readString()
            val search_word = parcel.readString()
            val search_word_type = parcel.readString()
            val search_user_type = parcel.readString()
            val refer_enter_source = parcel.readString()
            val refer_enter_type = parcel.readString()
            val is_new_user = parcel.readString()
            val flow_type = parcel.readString()
            val recommend_type = parcel.readString()
            val push_type = parcel.readString()
            val result_code = parcel.readString()
            val message = parcel.readString()
            val pay_value = parcel.readString()
            val pay_type = parcel.readString()
            val url = parcel.readString()
            val act_object_id = parcel.readString()
            val act_object_type = parcel.readString()
            val page_object_id = parcel.readString()
            val page_object_type = parcel.readString()
            val vote_result = parcel.readString()
            val vs_result = parcel.readString()
            val special_style = parcel.readString()
            val video_cnt = parcel.readString()
            val praise_style = parcel.readString()
            val result = parcel.readString()
            val authorid = parcel.readString()
            val live_status = parcel.readString()
            val live_type = parcel.readString()
            val reason = parcel.readString()
            val result_text = parcel.readString()
            val page_tab = parcel.readString()
            val pub_pyq = parcel.readString()
            val remind_result = parcel.readString()
            val next_object_id = parcel.readString()
            val next_object_type = parcel.readString()
            val play_style = parcel.readString()
            val comment_style = parcel.readString()
            val theme_style = parcel.readString()
            val theme_name = parcel.readString()
            val pre_theme_style = parcel.readString()
            val pre_theme_name = parcel.readString()
            val subRecallId = parcel.readString()
            val recallId = parcel.readString()
            val ua = parcel.readString()
            val pn = parcel.readString()
            // The arguments are positional and all but the first share the type String?. Putting
            // two in the wrong order would compile and silently swap their values, so this list
            // must follow the constructor's parameter order.
            return NewExtraInfo(
                g_exp_ids,
                share_place,
                share_type,
                share_title,
                share_pic,
                share_url,
                speed_result,
                app_crash_log,
                duration,
                search_word,
                search_word_type,
                search_user_type,
                refer_enter_source,
                refer_enter_type,
                is_new_user,
                flow_type,
                recommend_type,
                push_type,
                result_code,
                message,
                pay_value,
                pay_type,
                url,
                act_object_id,
                act_object_type,
                page_object_id,
                page_object_type,
                vote_result,
                vs_result,
                special_style,
                video_cnt,
                praise_style,
                result,
                authorid,
                live_status,
                live_type,
                reason,
                result_text,
                page_tab,
                pub_pyq,
                remind_result,
                next_object_id,
                next_object_type,
                play_style,
                comment_style,
                theme_style,
                theme_name,
                pre_theme_style,
                pre_theme_name,
                subRecallId,
                recallId,
                ua,
                pn
            )
        }

        /**
         * Lets the framework allocate a typed array of this class, with every slot initially null,
         * when unparcelling arrays of it.
         */
        override fun newArray(size: Int): Array<NewExtraInfo?> = arrayOfNulls(size)
    }
}
