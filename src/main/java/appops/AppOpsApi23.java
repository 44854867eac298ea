/*
 * Static wrappers that forward directly to app-ops and system-service calls the platform added at
 * API level 23. noteProxyOpNoThrow returns a mode code instead of throwing when the op is denied.
 */
package appops;

import android.app.AppOpsManager;
import android.content.Context;

public final class AppOpsApi23 {

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static int noteProxyOpNoThrow(AppOpsManager manager, String op, String packageName) {
        return manager.noteProxyOpNoThrow(op, packageName);
    }
}
