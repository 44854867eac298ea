/*
 * An empty abstract base type for output buffers.
 */
package buffers;

public abstract class OutputBuffer {
}
