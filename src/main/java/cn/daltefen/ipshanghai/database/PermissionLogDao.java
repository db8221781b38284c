/*
 * Gives Room access to the permission log table.
 */
package cn.daltefen.ipshanghai.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import androidx.annotation.NonNull;

import java.util.List;

@Dao
public interface PermissionLogDao {

    /**
     * Replace-on-conflict overwrites a row whose primary key is already present instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull PermissionLogTable table);

    /**
     * Returns an empty list when the permission has no rows; otherwise it returns one row, the one
     * with the highest sequenceId.
     */
    @NonNull
    @Query("SELECT * FROM table_permission_log WHERE permission= :permissions ORDER BY sequenceId DESC LIMIT 1")
    List<PermissionLogTable> query(@NonNull String permissions);
}
