/*
 * Immutable description of a media stream: MIME type, codecs string and an int PCM encoding code,
 * all set once in the constructor.
 */
package common;

public class MediaFormat {
    /** The sample MIME type. */
    public final String sampleMimeType;
    public final String codecs;
    public final int pcmEncoding;

    public MediaFormat(String sampleMimeType, String codecs, int pcmEncoding) {
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.pcmEncoding = pcmEncoding;
    }
}
