/*
 * Holds one Room database for the whole process and hands out its DAOs, so every caller shares the
 * same AppDatabase. The static initialiser builds the database the first time the class is
 * touched.
 */
package cn.daltefen.ipshanghai.database;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import cn.bratetia.android.util.AppUtil;
import cn.daltefen.ipshanghai.database.dao.CommentLikeBodyDao;

import androidx.annotation.NonNull;

public final class DatabaseHolder {
    @NonNull
    public static final DatabaseHolder INSTANCE = new DatabaseHolder();
    @NonNull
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

    @NonNull
    public final AppDatabase getDatabase() {
        return database;
    }

    @NonNull
    public final CommentLikeBodyDao getCommentLikeDao() {
        return database.commentLikeDao();
    }

    @NonNull
    public final PermissionLogDao getPermissionLogDao() {
        return database.permissionLogDao();
    }
}
