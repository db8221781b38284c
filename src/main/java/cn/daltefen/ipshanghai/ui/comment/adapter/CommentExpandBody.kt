/*
 * Holds the label text for the single expand-more row in the reply list.
 */
package cn.daltefen.ipshanghai.ui.comment.adapter

import androidx.annotation.Keep

@Keep
class CommentExpandBody {
    var expandContent: String? = null
}
