package settings.backup;

import permission.PermissionCallback;

/** Once the permission is granted, code 0 backs up and any other code restores. */
public final class StoragePermissionListener implements PermissionCallback {

    public final BackupSettingsActivity owner;
    public final int code;

    /**
     * code is fixed per listener, so one listener always performs the same action.
     */
    public StoragePermissionListener(BackupSettingsActivity owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // Denial is silent: neither backup nor restore runs, and nothing is reported.
        if (!granted) return;
        if (code == 0) owner.backup();
        else owner.restore();
    }
}
