package tracks;

import android.media.AudioFormat;
import android.os.Build;

/**
 * A decoder: the MIME type it decodes and the codec-string prefixes it accepts (none = any).
 */
public class TrackCandidate {
    public final String name;
    public final String mimeType;
    public final String[] profiles;

    public TrackCandidate(String name, String mimeType, String[] profiles) {
        this.name = name;
        this.mimeType = mimeType;
        this.profiles = profiles;
    }

    public boolean isCompatible(common.MediaFormat format, boolean exact) {
        // No codecs string or no profiles means there is nothing to check, so the candidate is
        // accepted.
        if (format.codecs == null || profiles.length == 0) {
            return true;
        }
        for (String p : profiles) {
            // exact needs the whole string to match. Otherwise a prefix is enough, so profile
            // "avc1" accepts codecs "avc1.64001F".
            if (exact ? format.codecs.equals(p) : format.codecs.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    // Before API 34 the platform FLAC decoder cannot output 32-bit PCM.
    public boolean supports(common.MediaFormat format) {
        // Any one condition passing is enough. Only 32-bit PCM FLAC on that decoder below API 34
        // is refused.
        return Build.VERSION.SDK_INT >= 34 || !name.equals("c2.android.flac.decoder")
                || !"audio/flac".equals(format.sampleMimeType) || format.pcmEncoding != AudioFormat.ENCODING_PCM_32BIT;
    }
}
