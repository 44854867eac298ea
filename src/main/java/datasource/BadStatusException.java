/*
 * Reports a rejected response status and keeps the code and the response headers for the catcher.
 * The message reads, for example, "Response code: 404".
 */
package datasource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class BadStatusException extends IOException {
    public final int responseCode;
    public final Map<String, List<String>> headerFields;

    public BadStatusException(int responseCode, Map<String, List<String>> headerFields) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
    }
}
