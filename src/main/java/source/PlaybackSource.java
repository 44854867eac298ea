/*
 * An empty class with no fields or methods of its own.
 */
package source;

public class PlaybackSource {
}
