/*
 * Marker interface with no methods.
 */
package source;

public interface Loader {
}
