/*
 * Contract for an object that takes output buffers back through releaseBuffer.
 */
package buffers;

public interface BufferOwner {
    void releaseBuffer(OutputBuffer buffer);
}
