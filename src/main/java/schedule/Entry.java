/*
 * Immutable pairing of a long timestamp with a byte payload; the array is stored as passed.
 */
package schedule;

public class Entry {
    public final long timeUs;
    public final byte[] data;

    public Entry(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
