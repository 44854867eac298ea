/*
 * A LoadTask that holds the StreamTrack it was built from.
 */
package media;

public class StreamLoadable implements load.LoadTask {
    public final StreamTrack source;

    public StreamLoadable(StreamTrack source) {
        this.source = source;
    }
}
