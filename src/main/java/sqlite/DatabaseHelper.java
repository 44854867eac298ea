/*
 * Opens the video_download_info database at schema version 1 and creates its one table, with an
 * autoincrement id plus URL, task state and file path columns per row.
 */
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "video_download_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE video_download_info (_id INTEGER PRIMARY KEY AUTOINCREMENT, video_url TEXT, task_state INTEGER, file_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with its rows, then recreates it empty.
        db.execSQL("DROP TABLE IF EXISTS video_download_info");
        onCreate(db);
    }
}
