/*
 * Joins three strings in order; a null argument appears as the text null.
 */
package text;

public final class StringConcat {

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
