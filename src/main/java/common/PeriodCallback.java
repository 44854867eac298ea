/*
 * A loader callback that is also told when a merging period has prepared.
 */
package common;

import source.LoaderCallback;

public interface PeriodCallback extends LoaderCallback {
    void onPrepared(MergingPeriod period);
}
