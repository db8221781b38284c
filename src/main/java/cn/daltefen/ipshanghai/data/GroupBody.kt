/*
 * Holds a group's id, title, summary and edit permission, plus the dialog text and phone used when
 * editing is refused.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep
import cn.daltefen.ipshanghai.network.response.Body

/**
 * Defaults give id 0 with the not-selected title, editable.
 */
@Keep
data class GroupBody(
    val groupId: Int = 0,// 分组id
    val title: String = "不选择",// 分组title
    val abstractInfo: String = "",
    val allowEdit: Boolean = true, //是否允许编辑，默认允许
    val editMsg: String? = "", // 不允许编辑时展示的弹窗内容，默认无弹窗
    val editMsgPhone: String? = "", // 不允许编辑时展示的弹窗客服电话，默认无弹窗
) : Body()
