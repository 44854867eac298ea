// Stands in for media3's Gav1Decoder (its output buffer pool, R8-renamed release).
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

import java.util.ArrayList;
import java.util.List;

public class Gav1Decoder {
    public final List<Object> availableOutputBuffers = new ArrayList<>();

    public synchronized void oOoOoOo0oOo0o0oO(VideoDecoderOutputBuffer buffer) {
        // Only pools it; media3 also clears the buffer and wakes decoding.
        availableOutputBuffers.add(buffer);
    }
}
