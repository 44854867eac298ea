/*
 * Looks up Throwable.addSuppressed by reflection once, when the class loads. The field stays null
 * if the running platform lacks that method.
 */
package reflection;

import java.lang.reflect.Method;

public final class ThrowableMethods {
    public static final Method ADD_SUPPRESSED = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
