package common;

public class MediaFormat {
    /** The sample MIME type. */
    public final String label;
    public final String codecs;
    public final int pcmEncoding;

    public MediaFormat(String label, String codecs, int pcmEncoding) {
        this.label = label;
        this.codecs = codecs;
        this.pcmEncoding = pcmEncoding;
    }
}
