package settings.backup;

import android.view.View;
import android.widget.TextView;

import util.PrefsHelper;

/**
 * This class responds to clicks on the views contained in the backup's settings UI.
 */
public final class BackupModeClickListener implements View.OnClickListener {
    
    /**
     * The operation code of this listener.
     * <p> The code defines what action this listener will perform on the owner.
     */
    public final int mode;
    
    /**
     * The owner that will listen for the clicks from its contained views.
     */
    public final BackupSettingsActivity owner;
    
    
    /**
     * Initializes this listener.
     * @param owner the owner that will listen for the clicks from its contained views
     * @param mode  the behavior of this listener when performing an action
     */
    public BackupModeClickListener(BackupSettingsActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    
    
    @Override
    public final void onClick(View clickedView) {
        // Any mode other than 0 or 1 falls through to the default branch.
        switch (mode) {
            
            // Cycle to the next backup mode, wrapping around after the last one
            case 0:
                // An unset preference counts as mode 1, so the first click on a fresh install
                // selects mode 2.
                int position = PrefsHelper.getInt("backup_mode", 1);
                // Wraps only on exact equality with the last index, so with three modes the stored
                // value goes 0 to 1, 1 to 2, and 2 back to 0.
                if (position == owner.modes.length-1) position = 0;
                else { position++; }
                // The value comes before the key here, and it is saved before the text is updated.
                PrefsHelper.putInt(position, "backup_mode");
                
                //Set the text of the mode view to the new backup mode
                ((TextView)owner.views.modeText).setText(owner.modes[position]);
                break;
                
            // Request the storage permission, then continue with action 0
            case 1:
                com.bumptech.glide.oOoOoOo0oOo0o0oO_2.oOoOo0o0O0o0O0o0(owner)
                        .OoOoO0oOoO0O0OoO("android.permission.WRITE_EXTERNAL_STORAGE")
                        .oOoO0o0oOo0oO0Oo(new StoragePermissionListener(owner, 0));
                break;
    
            // Request the storage permission, then continue with action 1
            default:
                // The callback is built with code 1, whereas mode 1 builds it with code 0.
                com.bumptech.glide.oOoOoOo0oOo0o0oO_2.oOoOo0o0O0o0O0o0(owner)
                        .OoOoO0oOoO0O0OoO("android.permission.WRITE_EXTERNAL_STORAGE")
                        .oOoO0o0oOo0oO0Oo(new StoragePermissionListener(owner, 1));
                break;
        }
    }
}
