/*
 * Declares one hook that sets up a MediaMetadataRetriever from arbitrary data.
 */
package media;

import android.media.MediaMetadataRetriever;

public interface RetrieverInitializer {
    void setUpRetriever(MediaMetadataRetriever retriever, Object data);
}
