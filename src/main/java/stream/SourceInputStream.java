/*
 * A FilterInputStream that adds nothing, so every call goes to the wrapped stream.
 */
package stream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
