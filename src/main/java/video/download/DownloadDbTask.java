/*
 * Runs one database action for a download item on whatever thread executes it, chosen by kind.
 * Kind 0 inserts the item only when it is not flagged as saved and is not already in the table.
 * Kinds 1 and 2 pass it to the store's update. Any other kind deletes the rows that match the
 * item's URL.
 */
package video.download;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import db.DownloadInfoStore;
import model.VideoTaskItem;

public final class DownloadDbTask implements Runnable {
    public final int kind;
    public final VideoDownloadManager owner;
    public final VideoTaskItem item;

    public DownloadDbTask(VideoDownloadManager owner, VideoTaskItem item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskKind = this.kind;
        if (taskKind == 0) {
            VideoTaskItem taskItem = this.item;
            DownloadInfoStore store = this.owner.infoStore;
            SQLiteDatabase db = store.helper.getWritableDatabase();
            // A null writable database ends the task without writing anything.
            if (db == null) {
                return;
            }
            // Locking the store makes the contains check and the insert a single step, so two
            // insert tasks for one item cannot both pass the check.
            synchronized (store) {
                // Insert only items that are not saved yet and not already in the table
                if (!taskItem.isSaved && !DownloadInfoStore.containsItem(db, taskItem)) {
                    DownloadInfoStore.insertItem(db, taskItem);
                }
            }
            return;
        }
        if (taskKind == 1 || taskKind == 2) {
            this.owner.infoStore.updateItem(this.item);
            return;
        }
        SQLiteDatabase db = this.owner.infoStore.helper.getWritableDatabase();
        if (db != null) {
            db.beginTransaction();
            try {
                // An exception here is only logged, and endTransaction in finally rolls the delete
                // back unless setTransactionSuccessful was reached.
                db.delete("video_download_info", "video_url = ? ", new String[]{this.item.url});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Log.w("video_downloader", "deleteDownloadItemByUrl failed, exception = " + e.getMessage());
            } finally {
                db.endTransaction();
            }
        }
    }
}
