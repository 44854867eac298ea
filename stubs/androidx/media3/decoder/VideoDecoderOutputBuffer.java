// Stands in for media3's VideoDecoderOutputBuffer.
package androidx.media3.decoder;

public class VideoDecoderOutputBuffer extends buffers.OutputBuffer {
}
