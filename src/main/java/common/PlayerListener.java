/*
 * Callbacks for player changes: parameters, tracks, cues, media info, a list and the overall
 * state.
 */
package common;

public interface PlayerListener {
    void onParamsChanged(PlaybackParams params);

    void onTracksChanged(TrackSet tracks);

    void onCues(cues.CueList cues);

    void onMediaInfoChanged(MediaInfo info);

    void onListChanged(collect.FixedList list);

    void onStateChanged(PlayerState state);
}
