/*
 * Holds two distinct ErrorAction constants that can be told apart only by reference.
 */
package load;

public final class TaskLoader {
    public static final ErrorAction RETRY = new ErrorAction();
    public static final ErrorAction DONT_RETRY = new ErrorAction();
}
