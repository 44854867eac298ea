package helpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import streams.StreamReader;

public final class Helpers {

    /** Reads the stream as UTF-8 text and closes it; a null stream throws. */
    public static String readText(InputStream in) throws IOException {
        try {
            return new String(StreamReader.readFully(in), StandardCharsets.UTF_8);
        } finally {
            // Closed even when reading throws. If close also throws, that exception replaces the
            // read exception.
            in.close();
        }
    }
}
