package work;

import common.Cache;

import java.util.Collection;

import settings.backup.BackupSettingsActivity;

/** 21: shows value as the backup size; 23: drops the items in value from the cache. */
public class Task implements Runnable {

    public final Object owner, value;
    public final int kind;

    public Task(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 21 takes the cache branch, so owner must then be a Cache or the
        // cast throws. A null items list is skipped.
        if (kind == 21) {
            ((BackupSettingsActivity) owner).views.sizeText.setText((CharSequence) value);
        } else if (((Cache) owner).items != null) {
            ((Collection) ((Cache) owner).items).removeAll((Collection) value);
        }
    }
}
