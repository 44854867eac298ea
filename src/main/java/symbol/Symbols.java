/*
 * Supplies one shared sentinel object, compared by identity, whose toString prints NULL.
 */
package symbol;

public final class Symbols {
    public static final Object NULL = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
