/*
 * Holds one shared timeout constant, 10000, as a long.
 */
package constant;

public final class Constants {
    public static final long TIMEOUT = 10000L;
}
