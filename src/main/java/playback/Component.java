/*
 * Declares an empty class with no fields or methods.
 */
package playback;

public class Component {
}
