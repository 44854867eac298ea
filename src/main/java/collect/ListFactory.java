/*
 * Starts a list builder with room for four elements.
 */
package collect;

public final class ListFactory {
    public static ListBuilder builder() {
        return new ListBuilder(4);
    }
}
