package cn.daltefen.ipshanghai.data

import android.os.Parcelable
import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body
import kotlinx.parcelize.Parcelize

// 下载相关信息
@Keep
@Parcelize
class DownloadBody(
    var demoUrl: String? = "",// 示例效果图
    var materialUrl: String? = "",// 资源下载地址
    var suffix: String? = "",// 下载文件的后缀名
    var hasBuy: Boolean = false,// 是否购买
    var empowerPricePoint: Int = 0, // 积分授权费用
    var userPoint: Int = 0, // 积分充值费用
    ) : Body(), Parcelable
