/*
 * Merges child periods under one callback. pendingCount starts at the number of children, so an
 * empty argument list starts it at zero.
 */
package common;

import source.Loader;
import source.TrackGroups;

public class MergingPeriod implements Loader {
    public ChildPeriod[] periods;
    public PeriodCallback callback;
    public int pendingCount;
    public TrackGroups trackGroups;

    public MergingPeriod(PeriodCallback callback, ChildPeriod... periods) {
        this.callback = callback;
        this.periods = periods;
        pendingCount = periods.length;
    }
}
