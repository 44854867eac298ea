/*
 * Callback contract receiving SEI bytes wrapped in a ByteData, together with a long timestamp.
 */
package sei;

public interface SeiConsumer {
    void consume(long timeUs, util.ByteData sei);
}
