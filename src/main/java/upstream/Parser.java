/*
 * Contract turning a URI and its input stream into a parsed object, possibly failing with
 * IOException.
 */
package upstream;

import android.net.Uri;

import java.io.IOException;

import stream.SourceInputStream;

public interface Parser {
    Object parse(Uri uri, SourceInputStream inputStream) throws IOException;
}
