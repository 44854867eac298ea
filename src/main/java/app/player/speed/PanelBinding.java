/*
 * Holds one TextView, the speed label, fixed at construction.
 */
package app.player.speed;

import android.widget.TextView;

public final class PanelBinding {
    public final TextView speedLabel;

    public PanelBinding(TextView speedLabel) {
        this.speedLabel = speedLabel;
    }
}
