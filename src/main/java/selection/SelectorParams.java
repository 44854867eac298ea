/*
 * An empty class; TrackEntry keeps one instance per entry.
 */
package selection;

public class SelectorParams {
}
