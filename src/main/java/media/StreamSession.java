/*
 * Holds the mutable state of one stream: its handler, client, loaders, buffered position, flags,
 * retry count and pending errors. release cancels every loader in the list but leaves them in it.
 * retryWithFallback sets the fallback flag and then releases.
 */
package media;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import client.SessionClient;
import exception.PlaybackException;

public class StreamSession {
    public final Handler handler;
    public final SessionClient client;
    public final List<LoaderWrapper> loaders = new ArrayList<>();
    public long bufferedPosition;
    public boolean prepared;
    public boolean usingFallback;
    public int bindRetryCount;
    public IOException pendingError;
    public PlaybackException playbackError;

    public StreamSession(Handler handler, SessionClient client) {
        this.handler = handler;
        this.client = client;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public void release() {
        for (LoaderWrapper loader : loaders) loader.cancel();
    }

    public static void retryWithFallback(StreamSession session) {
        // The flag is set first, so it is already true while release runs.
        session.usingFallback = true;
        session.release();
    }
}
