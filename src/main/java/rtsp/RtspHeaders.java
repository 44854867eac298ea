/*
 * Freezes headers from a builder into an unmodifiable map that keeps insertion order. The
 * constructor reads the map of the holder's MultimapBuilder target and builds each ListBuilder
 * value into the entry. normalizeName maps a header name to its fixed spelling.
 */
package rtsp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import collect.ListBuilder;
import common.ComponentHolder;
import multimap.MultimapBuilder;

public class RtspHeaders {
    private static final String[] NAMES = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate",
            "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
            "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};
    public final Map headers;

    public RtspHeaders(ComponentHolder builder) {
        Map map = new LinkedHashMap();
        // A null map gives an empty headers map, and a target that is not a MultimapBuilder throws
        // ClassCastException.
        Map source = ((MultimapBuilder) builder.target).map;
        if (source != null) {
            for (Object o : source.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                map.put(entry.getKey(), ((ListBuilder) entry.getValue()).build());
            }
        }
        headers = Collections.unmodifiableMap(map);
    }

    /**
     * Case-insensitive linear search over NAMES. For example, cseq returns CSeq, and a name not in
     * the list comes back as given.
     */
    public static String normalizeName(String name) {
        for (String s : NAMES) {
            if (s.equalsIgnoreCase(name)) {
                return s;
            }
        }
        return name;
    }
}
