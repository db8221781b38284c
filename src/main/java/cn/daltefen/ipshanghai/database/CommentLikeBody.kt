/*
 * Room entity that records one liked comment per row and stores the comment id as text.
 */
package cn.daltefen.ipshanghai.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "comment_like_body")
data class CommentLikeBody(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,// 主键，自增
    @ColumnInfo(defaultValue = "") val commentId: String// 评论id
)
