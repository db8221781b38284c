/*
 * Room data access contract for comment-like records, stored by a replacing insert and fetched by
 * comment id.
 */
package cn.daltefen.ipshanghai.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.daltefen.ipshanghai.database.CommentLikeBody;

import annotations.NonNull2;
import annotations.Nullable2;

/**
 * 评论点赞的帖子存储
 */
@Dao
public interface CommentLikeBodyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull2 CommentLikeBody likeBody);

    /**
     * Returns null when no row matches; limit 1 keeps only the first match.
     */
    @Nullable2
    @Query("SELECT * FROM comment_like_body where commentId =:commentId limit 1")
    CommentLikeBody queryByCommentId(@NonNull2 String commentId);
}
