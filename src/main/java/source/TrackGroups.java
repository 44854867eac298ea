/*
 * Fixed-size indexed view over a varargs array of track groups; get throws for an index outside 0
 * to length minus 1.
 */
package source;

import exo.TrackGroup;

public class TrackGroups {
    public final int length;
    private final TrackGroup[] groups;

    public TrackGroups(TrackGroup... groups) {
        this.groups = groups;
        length = groups.length;
    }

    public TrackGroup get(int i) {
        return groups[i];
    }
}
