/*
 * Holds the app-update check result; every field is nullable with a default, so missing values
 * still build an object.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

@Keep
data class AndroidVersionBody(
    // 是否强制更新
    val forcedUpgrade:Boolean? = false,
    val updateInfo:String? = "", // 更新详情
    val updateVersion:String? = "", // 更新code
    val versionName:String? = "", // 更新name
    val downloadAddress:String? = "" // apk更新下载地址
)
