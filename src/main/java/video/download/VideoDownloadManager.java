package video.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import db.DownloadInfoStore;
import m3u8.M3u8Playlist;
import model.VideoTaskItem;

/**
 * Keeps the download rows; messages on its looper run the database work: 2 saves a prepared task,
 * 7 stores the error state of a failed one.
 */
public class VideoDownloadManager {
    public final DownloadInfoStore infoStore;
    public final Handler handler;

    public VideoDownloadManager(Context context, Looper looper) {
        this.infoStore = new DownloadInfoStore(context);
        // The callback runs on the given looper's thread, so the database work runs there and not
        // on the sender's thread.
        this.handler = new Handler(looper, msg -> {
            if (msg.what == 2) {
                // The third argument picks the database operation: 0 saves a prepared task.
                new DownloadDbTask(this, (VideoTaskItem) msg.obj, 0).run();
                return true;
            }
            if (msg.what == 7) {
                // 2 writes the error state of a failed task.
                new DownloadDbTask(this, (VideoTaskItem) msg.obj, 2).run();
                return true;
            }
            // Returning false hands other codes to Handler.handleMessage, which does nothing for a
            // plain Handler.
            return false;
        });
    }

    /** The playlist is ready: the task is marked prepared (state 1) and message 2 is sent. */
    public static void handleM3u8Info(VideoDownloadManager owner, VideoTaskItem item, M3u8Playlist playlist, Map headers) {
        // The state is set before the message is sent, so the save on the looper reads state 1.
        item.taskState = 1;
        owner.handler.obtainMessage(2, item).sendToTarget();
    }
}
