/*
 * Parcelable Body subtype that carries two nullable message strings, each defaulting to empty when
 * omitted.
 */
package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class and its properties.
 */
@Keep
@Parcelize
class DeleteWorksBody(

    val deleteMsg: String? = "",
    val deleteMsgPhone: String? = "",

    ) : Body(), Parcelable
