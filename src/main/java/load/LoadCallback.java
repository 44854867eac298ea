package load;

import java.io.IOException;

public interface LoadCallback {
    void onChunkChanged(LoadTask eventTime, long contentPositionMs, long contentBufferedPositionMs, boolean isPlaying);

    void onSeekStart(LoadTask eventTime, long positionMs, long duration, int type);

    void onSeekEnd(LoadTask eventTime, long contentPositionMs, long contentBufferedPositionMs);

    ErrorAction onChunkRetry(LoadTask eventTime, long loadableId, long loadEventInfo, IOException error, int mediaLoadData);
}
