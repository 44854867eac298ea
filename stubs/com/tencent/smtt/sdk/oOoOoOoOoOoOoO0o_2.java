// Stands in for an R8-merged helper class (picture-in-picture and RemoteAction calls) of the Tencent X5 SDK.
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.util.Rational;

/**
 * Thin wrappers over the platform picture-in-picture builder and RemoteAction; each action uses
 * its title as its content description too.
 */
public final class oOoOoOoOoOoOoO0o_2 {
    public static PictureInPictureParams.Builder oOoOoOoOoOoOoO0o() {
        return new PictureInPictureParams.Builder();
    }

    public static PictureInPictureParams.Builder oOoOoO0oOoO0OoOo(PictureInPictureParams.Builder builder, Rational ratio) {
        return builder.setAspectRatio(ratio);
    }

    public static PictureInPictureParams.Builder oOoO0OoO0oOo0oOo(PictureInPictureParams.Builder builder, Rect rect) {
        return builder.setSourceRectHint(rect);
    }

    public static boolean OoOoOo0oO0oOoO0O(Activity activity, PictureInPictureParams params) {
        return activity.enterPictureInPictureMode(params);
    }

    public static Class<RemoteAction> OoOo0oO0o0o0oOo0() {
        return RemoteAction.class;
    }

    public static RemoteAction oOoOoOo0O0O0oO0o(Icon icon, CharSequence title, PendingIntent intent) {
        return new RemoteAction(icon, title, title, intent);
    }
}
