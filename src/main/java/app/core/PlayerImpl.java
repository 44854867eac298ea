/*
 * Holds a player's state and its play-when-ready flag; setPlayWhenReady only stores the flag and
 * notifies nothing.
 */
package app.core;

public class PlayerImpl {
    public common.PlayerState state;
    public boolean playWhenReady;

    public PlayerImpl(common.PlayerState state) {
        this.state = state;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
