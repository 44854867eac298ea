package engine;

/**
 * Wraps one URL string, fixed at construction.
 */
public class UrlHolder {

    public final String url;

    public UrlHolder(String url) {
        this.url = url;
    }
}
