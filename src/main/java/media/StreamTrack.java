/*
 * Holds one fixed Uri for the track's location.
 */
package media;

import android.net.Uri;

public class StreamTrack {
    public final Uri location;

    public StreamTrack(Uri location) {
        this.location = location;
    }
}
