/*
 * IOException for a failed request. It records the request spec, the URI, the response headers and
 * the count of bytes loaded, and chains the cause through the superclass.
 */
package network;

import android.net.Uri;

import datasource.RequestSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class RequestFailedException extends IOException {
    public final RequestSpec spec;
    public final Uri uri;
    public final Map<String, List<String>> responseHeaders;
    public final long bytesLoaded;

    public RequestFailedException(RequestSpec spec, Uri uri, Map<String, List<String>> responseHeaders,
            long bytesLoaded, Throwable cause) {
        super(cause);
        this.spec = spec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
