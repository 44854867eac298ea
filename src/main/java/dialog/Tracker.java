package dialog;

/**
 * Declares an empty interface with no methods.
 */
public interface Tracker {
}
