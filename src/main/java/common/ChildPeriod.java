/*
 * A period counts as prepared once its track groups are set; assertPrepared throws before that.
 */
package common;

import source.TrackGroups;

public class ChildPeriod {
    public TrackGroups trackGroups;

    public void assertPrepared() {
        if (trackGroups == null) {
            throw new IllegalStateException("Period is not prepared");
        }
    }
}
