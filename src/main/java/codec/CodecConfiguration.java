package codec;

/** What a codec is made with: a CodecInfo, a MediaFormat, an optional Surface and MediaCrypto, and a controller. */
public class CodecConfiguration {
    public Object codecInfo;
    public Object mediaFormat;
    /**
     * surface and crypto may be left null.
     */
    public Object surface;
    public Object crypto;
    public Object controller;
}
