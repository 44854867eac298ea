/*
 * Stores the device's SDK_INT as a boxed Integer when the class loads.
 */
package platform;

import android.os.Build;

public final class PlatformVersion {
    public static final Integer API_LEVEL = Build.VERSION.SDK_INT;
}
