package exo;

/**
 * Holds a track count as one final length.
 */
public class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
