/*
 * Declares one hook that sets up a MediaExtractor from arbitrary data.
 */
package media;

import android.media.MediaExtractor;

import java.io.IOException;

public interface ExtractorInitializer {
    void setUpExtractor(MediaExtractor extractor, Object data) throws IOException;
}
