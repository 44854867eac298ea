/*
 * Holds a fixed triple: a starting URL, a resulting URL and an id.
 */
package links;

public final class ResolvedLink {
    public final String originalUrl;
    public final String url;
    public final String id;

    public ResolvedLink(String originalUrl, String url, String id) {
        this.originalUrl = originalUrl;
        this.url = url;
        this.id = id;
    }
}
