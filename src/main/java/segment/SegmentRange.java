/*
 * An empty class with no fields or methods of its own.
 */
package segment;

public class SegmentRange {
}
