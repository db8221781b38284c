/*
 * Gson maps the web page's snake_case download keys onto type and url.
 */
package cn.daltefen.ipshanghai.data

import com.google.gson.annotations.SerializedName

data class H5DownloadBody(
    @SerializedName(value = "download_type")
    var type: String? = null,// 下载类型，当前下载为image

    @SerializedName(value = "download_url")
    var url: String? = null,// 下载资源pic url,以base64字符串传输
)
