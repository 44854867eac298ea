package host;

/**
 * Declares an empty interface with no methods.
 */
public interface ResultHost {
}
