/*
 * Stores each VideoTaskItem's state and file path in the video_download_info table, keyed by
 * video_url. updateItem is the entry point: under a lock on this store, it chooses between update
 * and insert using the item's isSaved flag or a row count. insertItem records in that flag whether
 * the insert worked, so later updates can skip the lookup.
 */
package db;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import model.VideoTaskItem;
import sqlite.DatabaseHelper;

/** The table of download tasks, one row per video url. */
public class DownloadInfoStore {
    public final DatabaseHelper helper;

    public DownloadInfoStore(Context context) {
        this.helper = new DatabaseHelper(context);
    }

    public static boolean containsItem(SQLiteDatabase db, VideoTaskItem item) {
        // Counts the rows with this url; any count above zero means the item is present.
        return DatabaseUtils.queryNumEntries(db, "video_download_info", "video_url = ?", new String[]{item.url}) > 0;
    }

    public static void insertItem(SQLiteDatabase db, VideoTaskItem item) {
        ContentValues values = new ContentValues();
        values.put("video_url", item.url);
        values.put("task_state", item.taskState);
        values.put("file_path", item.filePath);
        // SQLiteDatabase.insert returns -1 on failure, which leaves isSaved false so the next
        // update looks the row up and tries again.
        item.isSaved = db.insert("video_download_info", null, values) != -1;
    }

    public void updateItem(VideoTaskItem item) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (db == null) {
            return;
        }
        // The existence check and the write share one lock, so two concurrent calls on this store
        // cannot both find the row missing and both insert it.
        synchronized (this) {
            if (item.isSaved || containsItem(db, item)) {
                ContentValues values = new ContentValues();
                values.put("task_state", item.taskState);
                values.put("file_path", item.filePath);
                db.update("video_download_info", values, "video_url = ?", new String[]{item.url});
            } else {
                insertItem(db, item);
            }
        }
    }
}
