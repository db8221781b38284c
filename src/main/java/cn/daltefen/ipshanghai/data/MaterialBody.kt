/*
 * Holds one material record as a Body subtype. Every property is nullable and defaults to null, so
 * an instance can be built with no arguments and filled in later.
 */
package cn.daltefen.ipshanghai.data

import androidx.annotation.Keep

import cn.daltefen.ipshanghai.network.response.Body

/**
 * Keep stops shrinking tools from removing or renaming this class, so its property names stay as
 * written here.
 */
@Keep
data class MaterialBody(
    var abstractInfo: String? = null,
    var activityId: Long? = null,
    var activityTitle: String? = null,
    var coverHeight: Int? = null,
    var coverUrl: String? = null,
    var coverWidth: Int? = null,
    var empowerPrice: String? = null,
    var empowerType: Int? = null,
    var groupId: Int? = null,
    var groupTitle: String? = null,
    var materialAuthor: String? = null,
    var materialId: Long? = null,
    var materialTime: Long? = null,
    var pictureExtraInfo: PictureExtraInfo? = null,
    var tagsItems: MutableList<TagsItem>? = null,
    var title: String? = null,
    var type: Int? = null,
    var videoExtraInfo: VideoExtraInfo? = null
) : Body()
