/*
 * An interface with no methods, implemented by codec adapters.
 */
package codec;

public interface CodecAdapter {
}
