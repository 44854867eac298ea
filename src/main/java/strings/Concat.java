/*
 * Builds the prefix followed by the int's decimal digits; a null prefix yields the text null
 * first.
 */
package strings;

public final class Concat {

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }
}
