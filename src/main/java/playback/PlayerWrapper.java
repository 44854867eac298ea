/*
 * Wraps a Player. The private constructor makes wrap the only way to build one.
 */
package playback;

public class PlayerWrapper {
    public final Player player;

    private PlayerWrapper(Player player) {
        this.player = player;
    }

    public static PlayerWrapper wrap(Player player) {
        return new PlayerWrapper(player);
    }
}
