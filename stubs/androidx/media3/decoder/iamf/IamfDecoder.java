// Stands in for media3's IamfDecoder (its output buffer pool).
package androidx.media3.decoder.iamf;

import androidx.media3.decoder.SimpleDecoderOutputBuffer;

import java.util.ArrayList;
import java.util.List;

public class IamfDecoder {
    public final List<Object> availableOutputBuffers = new ArrayList<>();

    public synchronized void releaseOutputBuffer(SimpleDecoderOutputBuffer buffer) {
        // Only pools it; media3 also clears the buffer and wakes decoding.
        availableOutputBuffers.add(buffer);
    }
}
