// Stands in for androidx.profileinstaller.ProfileInstallReceiver (profileinstaller).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

/**
 * Abstract with no onReceive, unlike profileinstaller's concrete receiver.
 */
public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
