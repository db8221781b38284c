/*
 * Implements the comment-like DAO on a RoomDatabase. insert binds an entity into an INSERT OR
 * REPLACE statement and runs it inside a transaction. queryByCommentId binds the id into a pooled
 * query and maps the first cursor row, if any, to a CommentLikeBody. Both methods first assert
 * they are not inside a suspending transaction.
 */
package cn.daltefen.ipshanghai.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.daltefen.ipshanghai.database.CommentLikeBody;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentLikeBodyDaoImpl implements CommentLikeBodyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommentLikeBody> __insertionAdapterOfCommentLikeBody;

  public CommentLikeBodyDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentLikeBody = new EntityInsertionAdapter<CommentLikeBody>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentLikeBody entity) {
        // Bind positions follow createQuery: position 1 is id and position 2 is commentId. A null
        // commentId is bound as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getCommentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommentId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // nullif sends an id of 0 as NULL. SQLite then assigns a new rowid when id is the table's
        // integer primary key, instead of storing 0.
        return "INSERT OR REPLACE INTO `comment_like_body` (`id`,`commentId`) VALUES (nullif(?, 0),?)";
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final CommentLikeBody likeBody) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommentLikeBody.insert(likeBody);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CommentLikeBody queryByCommentId(final String commentId) {
    final String _sql = "SELECT * FROM comment_like_body where commentId =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (commentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, commentId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a result without id or commentId throws before any row
      // is read.
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCommentIdValue = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final CommentLikeBody _result;
      if (_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpCommentIdValue;
        if (_cursor.isNull(_cursorIndexOfCommentIdValue)) {
          _tmpCommentIdValue = null;
        } else {
          _tmpCommentIdValue = _cursor.getString(_cursorIndexOfCommentIdValue);
        }
        _result = new CommentLikeBody(_tmpPrimaryKey,_tmpCommentIdValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool whether the mapping
      // succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
