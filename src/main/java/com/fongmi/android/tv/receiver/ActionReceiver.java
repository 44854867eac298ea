/*
 * Base broadcast receiver with a helper that builds an immutable PendingIntent broadcasting an
 * action to this app's own package.
 */
package com.fongmi.android.tv.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;

public abstract class ActionReceiver extends BroadcastReceiver {

    public static PendingIntent getPendingIntent(Activity activity, String action) {
        // With request code 0 and FLAG_UPDATE_CURRENT, a repeat call for the same action reuses
        // the existing intent.
        return PendingIntent.getBroadcast(activity, 0, new Intent(action).setPackage(activity.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
