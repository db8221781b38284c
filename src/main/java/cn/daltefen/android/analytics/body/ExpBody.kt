/*
 * A parcelable data class holding a nullable bucket string and exp string.
 */
package cn.daltefen.android.analytics.body

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ExpBody(
    var bucket: String?,
    var exp: String?
) : Parcelable
