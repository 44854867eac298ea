package url;

import java.io.IOException;

public final class UrlUtil {
    public static String convert(String url) throws IOException {
        // Non-file URLs pass through unchanged and never start the server.
        if (!url.startsWith("file:")) {
            return url;
        }
        int i = 5;
        while (i < url.length() && url.charAt(i) == '/') {
            i++;
        }
        return FileServer.address() + "/file/" + url.substring(i);
    }
}
