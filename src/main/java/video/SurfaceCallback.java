/*
 * Callback interface for seek start, surface ready, stop and buffering-start events.
 */
package video;

import exo.Event;

public interface SurfaceCallback {
    void onSeekStart();

    void onSurfaceReady();

    void onStop();

    void onBufferingStart(Event event);
}
