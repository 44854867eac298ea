/*
 * Exposes a ByteBuffer to Android's media framework as a random-access MediaDataSource. Each read
 * copies the requested range through a duplicate, so reads never move the shared buffer's
 * position.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Serves the bytes up to the buffer's limit; the buffer's own position is left alone. */
public final class ByteBufferDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        int limit = this.buffer.limit();
        if (position >= limit) {
            return -1;
        }
        // Clamps the read to the bytes left before the limit. With limit 100, position 90 and size
        // 32, count is 10.
        int count = (int) Math.min(size, limit - position);
        ByteBuffer copy = this.buffer.duplicate();
        copy.position((int) position);
        copy.get(buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
