/*
 * Holds one Room database for the whole process and hands out its DAOs, so every caller shares the
 * same AppDatabase. The static initialiser builds the database the first time the class is
 * touched.
 */
package cn.daltefen.ipshanghai.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.bratetia.android.util.AppUtil;
import cn.daltefen.ipshanghai.database.dao.CommentLikeDao;

import h7.l_2;

public final class DatabaseHolder {
    @l_2
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    @l_2
    private static final AppDatabase database;

    static {
        RoomDatabase.Builder<AppDatabase> builder =
                Room.databaseBuilder(AppUtil.getContext(), AppDatabase.class, "ipshanghai_database");

        // If no registered migration covers an upgrade, Room drops and recreates the tables, and
        // stored rows are lost.
        builder.fallbackToDestructiveMigration();

        database = builder.addMigrations(AppDatabase.Companion.getMigrations())
                .build();
    }

    private DatabaseHolder() {
    }

    @l_2
    public final AppDatabase getDatabase() {
        return database;
    }

    @l_2
    public final CommentLikeDao getCommentLikeDao() {
        return database.commentLikeDao();
    }

    @l_2
    public final PermissionLogDao getPermissionLogDao() {
        return database.permissionLogDao();
    }
}
