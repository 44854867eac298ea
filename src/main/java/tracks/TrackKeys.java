package tracks;

public final class TrackKeys {
    /**
     * The MIME type a decoder of the base format must have to play this one, or null.
     */
    public static String alternativeMimeTypeOf(common.MediaFormat format) {
        // JOC maps to the plain E-AC-3 type whatever its codecs string.
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        String c = format.codecs;
        // Beyond JOC, only Dolby Vision with a codecs string maps to anything.
        if (!"video/dolby-vision".equals(format.sampleMimeType) || c == null) {
            return null;
        }
        if (c.startsWith("dvhe") || c.startsWith("dvh1")) {
            return "video/hevc";
        }
        if (c.startsWith("dvav") || c.startsWith("dva1")) {
            return "video/avc";
        }
        // Example: codecs "dvhe.05.06" gives video/hevc; an unknown prefix gives null.
        return c.startsWith("dav1") ? "video/av01" : null;
    }
}
