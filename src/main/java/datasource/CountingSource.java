/*
 * Decorates a ByteSource so callers can later ask which URI was opened last and how many bytes
 * have passed through in total, across every open.
 */
package datasource;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Passes every call to the upstream source, keeping the last URI opened and the bytes read. */
public final class CountingSource implements ByteSource {
    public final ByteSource upstream;
    public Uri lastUri;
    public long bytesRead;

    public CountingSource(ByteSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public long open(RequestSpec spec) throws IOException {
        // Recorded before the upstream open, so it is set even when that open throws.
        lastUri = spec.uri;
        return upstream.open(spec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = upstream.read(buffer, offset, length);
        // Only positive counts are added, so the -1 end marker never lowers the total; for
        // example, reads of 100 and then -1 leave 100.
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }
}
