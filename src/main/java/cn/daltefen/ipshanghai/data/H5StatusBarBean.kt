package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

/**
 * Neither flag has a default, so both must be given to the constructor.
 */
@Keep
data class H5StatusBarBean(
    val bar: Boolean,// 状态栏 true 展示，false 不展示
    val up: Boolean, // 状态栏底色 true 白色，false 灰色。仅在bar为true时展示
)
