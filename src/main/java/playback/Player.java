/*
 * Declares an empty interface with no methods.
 */
package playback;

public interface Player {
}
