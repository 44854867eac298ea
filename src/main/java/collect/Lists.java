/*
 * Starts a list builder sized for n expected elements; an n below 1 is raised to 1.
 */
package collect;

public final class Lists {
    public static ListBuilder builderWithExpectedSize(int n) {
        return new ListBuilder(n);
    }
}
