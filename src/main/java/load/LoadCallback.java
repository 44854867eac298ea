/*
 * Declares callbacks for a LoadTask's chunk changes, seek start and end, and chunk retries. The
 * retry callback returns an ErrorAction such as TaskLoader.RETRY or DONT_RETRY.
 */
package load;

import java.io.IOException;

public interface LoadCallback {
    void onChunkChanged(LoadTask loadTask, long contentPositionMs, long contentBufferedPositionMs, boolean isPlaying);

    void onSeekStart(LoadTask loadTask, long positionMs, long duration, int type);

    void onSeekEnd(LoadTask loadTask, long contentPositionMs, long contentBufferedPositionMs);

    ErrorAction onChunkRetry(LoadTask loadTask, long loadableId, long loadEventInfo, IOException error, int mediaLoadData);
}
