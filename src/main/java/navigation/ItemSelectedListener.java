/*
 * Declares an empty interface with no methods.
 */
package navigation;

public interface ItemSelectedListener {
}
