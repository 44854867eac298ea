/*
 * Callback contract that receives a PlaybackSource together with a new MediaTimeline.
 */
package source;

public interface SourceCaller {
    void applyUpdate(PlaybackSource source, common.MediaTimeline timeline);
}
