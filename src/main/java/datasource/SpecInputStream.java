/*
 * Adapts a ByteSource to java.io.InputStream so stream-based readers can consume a RequestSpec.
 * Because opening waits for the first read, a stream that is never read never opens its source.
 */
package datasource;

import java.io.IOException;
import java.io.InputStream;

/** Reads a source as a stream; the source is opened at the first read and closed once. */
public final class SpecInputStream extends InputStream {
    private final ByteSource source;
    private final RequestSpec spec;
    private final byte[] single = new byte[1];
    private boolean opened;
    private boolean closed;

    public SpecInputStream(ByteSource source, RequestSpec spec) {
        this.source = source;
        this.spec = spec;
    }

    @Override
    public int read() throws IOException {
        // Reuses the one-byte buffer and masks the byte to 0..255 so that a data byte is never
        // mistaken for the -1 end marker; for example, byte 0xFF is returned as 255.
        return read(single, 0, 1) == -1 ? -1 : single[0] & 0xff;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (!opened) {
            source.open(spec);
            // Set only after open returns, so a failed open is attempted again on the next read.
            opened = true;
        }
        return source.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            // closed is set only after the source closes without throwing, so a failed close can
            // be attempted again.
            source.close();
            closed = true;
        }
    }
}
