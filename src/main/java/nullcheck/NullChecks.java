/*
 * Forwards parameter and expression null checks to checks.NullChecks, passing the value and its
 * name or expression text through unchanged.
 */
package nullcheck;

public final class NullChecks {

    public static void checkNotNullParameter(Object value, String name) {
        checks.NullChecks.checkParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checks.NullChecks.checkExpressionValue(value, expression);
    }
}
