/*
 * Throws NullPointerException naming the parameter when a required argument is null.
 */
package check;

public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
