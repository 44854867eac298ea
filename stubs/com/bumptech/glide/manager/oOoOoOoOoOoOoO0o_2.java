// Stands in for an R8-merged Glide/ExoPlayer helper class: encodes a list of cues with its duration.
package com.bumptech.glide.manager;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public final class oOoOoOoOoOoOoO0o_2 {

    /** Bytes: durationUs, the cue count, then each cue's text as modified UTF-8. */
    public static byte[] oOo0oOo0O0oOoO0o(List<?> cues, long durationUs) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeLong(durationUs);
            out.writeInt(cues.size());
            for (Object cue : cues) out.writeUTF(String.valueOf(cue));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return bytes.toByteArray();
    }
}
