// Stands in for media3's MpeghDecoder (its output buffer pool, R8-renamed release).
package androidx.media3.decoder.mpegh;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayList;
import java.util.List;

public class MpeghDecoder {
    public final List<Object> availableOutputBuffers = new ArrayList<>();

    public static void oOoOoOo0oOo0o0oO(MpeghDecoder decoder, SimpleDecoderOutputBuffer buffer) {
        synchronized (decoder) {
            // Only pools it; media3 also clears the buffer and wakes decoding.
            decoder.availableOutputBuffers.add(buffer);
        }
    }
}
