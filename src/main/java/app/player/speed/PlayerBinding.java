/*
 * Holds the panel binding, which gives the player binding a path to the speed label.
 */
package app.player.speed;

public final class PlayerBinding {
    public final PanelBinding panel;

    public PlayerBinding(PanelBinding panel) {
        this.panel = panel;
    }
}
