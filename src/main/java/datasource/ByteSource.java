package datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ByteSource {

    /**
     * Open comes before read. SpecInputStream ignores the returned value.
     */
    long open(RequestSpec spec) throws IOException;

    /** Returns the count read, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();
}
