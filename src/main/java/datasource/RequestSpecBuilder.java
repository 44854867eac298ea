/*
 * Creates a RequestSpec that matches a source spec in every field except uri, which can be
 * reassigned between construction and build.
 */
package datasource;

import android.net.Uri;

public final class RequestSpecBuilder {
    public Uri uri;
    private final RequestSpec source;

    public RequestSpecBuilder(RequestSpec source) {
        this.source = source;
        this.uri = source.uri;
    }

    public RequestSpec build() {
        // The body array and headers map are passed by reference, so the new spec shares them with
        // the source.
        return new RequestSpec(uri, source.uriPositionOffset, source.httpMethod, source.httpBody,
                source.httpRequestHeaders, source.position, source.length, source.key, source.flags);
    }
}
