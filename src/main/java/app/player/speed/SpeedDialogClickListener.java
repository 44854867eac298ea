/*
 * Handles a dialog button press by showing a playback speed on the panel label, storing it under
 * the "play_speed" setting and closing the dialog. The action code given at construction decides
 * whether the speed comes from the control's state holder or its pending value.
 */
package app.player.speed;

import android.content.DialogInterface;

import app.settings.AppSettings;
import settings.backup.SpeedFormatter;
import speedmodel.SpeedHolder;

public final class SpeedDialogClickListener implements DialogInterface.OnClickListener {
    public final SpeedControl speedControl;
    public final int action;

    public SpeedDialogClickListener(SpeedControl speedControl, int action) {
        this.action = action;
        this.speedControl = speedControl;
    }

    /**
     * The which argument is ignored, so every button wired to this listener behaves the same.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Action 0 applies the speed chosen in the dialog; any other action applies the pending speed
        switch (action) {
            case 0:
                // The cast requires state to be a SpeedHolder; any other type throws
                // ClassCastException here.
                float speed = ((SpeedHolder) speedControl.state).speed.getValue();
                speedControl.binding.panel.speedLabel.setText(SpeedFormatter.format(speed));
                // The label and the saved setting get the same float.
                AppSettings.setSpeedSetting(speed, "play_speed");
                dialogInterface.dismiss();
                break;

            default:
                float pendingSpeed = speedControl.pendingSpeed;
                speedControl.binding.panel.speedLabel.setText(SpeedFormatter.format(pendingSpeed));

                AppSettings.setSpeedSetting(pendingSpeed, "play_speed");
                dialogInterface.dismiss();
                break;
        }
    }
}
