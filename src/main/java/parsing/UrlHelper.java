/*
 * String and URL helpers built on Android's Uri parser. They test for null or empty strings,
 * unwrap Google /url redirect links, and cut a URL down to its scheme plus authority.
 */
package parsing;

import android.net.Uri;

import extraction.LinkParsingException;

public final class UrlHelper {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A Google redirect link ({@code /url?url=...}) gives its target; any other URL is kept. */
    public static String followRedirect(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host != null && host.contains("google") && "/url".equals(uri.getPath())) {
            String target = uri.getQueryParameter("url");
            if (target != null) {
                return target;
            }
        }
        return url;
    }

    public static String baseUrlOf(String url) throws LinkParsingException {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null || uri.getAuthority() == null) {
            throw new LinkParsingException("Malformed url: " + url);
        }
        return uri.getScheme() + "://" + uri.getAuthority();
    }
}
