/*
 * Byte array with a read position starting at 0 and a limit equal to its length; readUnsignedByte
 * returns 0 to 255 and advances by one.
 */
package util;

public class ByteData {
    public final byte[] data;
    public final int limit;
    public int position;

    public ByteData(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }
}
