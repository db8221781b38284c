/*
 * Gives Room access to stored comment likes, which are looked up by comment id.
 */
package cn.daltefen.ipshanghai.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cn.daltefen.ipshanghai.database.CommentLikeBody;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Dao
public interface CommentLikeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull CommentLikeBody entity);

    /**
     * Yields null when no row matches the id; LIMIT 1 keeps a single row if several rows share
     * that id.
     */
    @Query("SELECT * FROM comment_like_body where commentId =:commentId limit 1")
    @Nullable
    CommentLikeBody queryByCommentId(@NonNull String commentId);

}
