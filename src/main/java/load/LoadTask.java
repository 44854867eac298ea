/*
 * Declares an empty interface with no methods.
 */
package load;

public interface LoadTask {
}
