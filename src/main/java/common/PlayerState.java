/*
 * Immutable wrapper around one playback parameters object.
 */
package common;

public class PlayerState {
    public final PlaybackParams params;

    public PlayerState(PlaybackParams params) {
        this.params = params;
    }
}
