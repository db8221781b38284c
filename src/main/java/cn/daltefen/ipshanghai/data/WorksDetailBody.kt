/*
 * Holds the detail of one work as a Body subclass: nested bodies for share, user and media extras,
 * lists of comments, tags, activities and group materials, and flat fields for cover, counts,
 * flags, pricing and group. Strings start empty or null and numbers start at zero.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

import java.util.ArrayList

@Keep
class WorksDetailBody : Body() {
    /**
     * Only this class can assign commentList, because its setter is private; the same holds for
     * activityList, commentCount, payUrl and priceText.
     */
    var commentList: ArrayList<CommentBody>? = null
        private set
    var shareInfo: ShareBody? = null
    var userInfo: UserBody? = null
    /**
     * Unlike the other lists, tagsItems starts as an empty list rather than null.
     */
    var tagsItems: ArrayList<TagItemBody>? = ArrayList()
    var musicExtraInfo: MusicBody? = null
    var videoExtraInfo: VideoBody? = null
    var pictureExtraInfo: PictureBody? = null
    var activityList: ArrayList<ActivityBody>? = null
        private set

    var abstractInfo: String? = ""
    var contactInfo: String? = ""
    var coverHeight = 0
    var coverUrl: String? = ""
    var coverUrlNoWaterMark: String? = ""
    var coverWidth = 0
    var hasFavorite = false
    var hasLike = false
    var headImg: String? = ""
    var commentCount = 0
        private set
    var likeCount = 0
    var materialAuthor: String? = ""
    var materialId: Long = 0
    var materialTime: Long = 0
    var shareImg: String? = ""
    var title: String? = ""
    var type = 0
    var userId: Long = 0

    var empowerPrice: String? = ""
    var empowerPricePoint = 0L
    var empowerType = 0
    var userPoint: Long = 0
    var payUrl: String? = null
        private set
    var priceText: String? = null
        private set
    var cardType = 0
    var groupTitle: String? = ""
    var groupId: Long = 0
    var groupMaterialList: ArrayList<GroupMaterialBody>? = null
    var contentExtraInfo: ContentExtraInfoBody? = null
}
