/*
 * A Tracker that also accepts a whole list of items through update.
 */
package util;

import dialog.Tracker;

import java.util.List;

public interface ListTracker extends Tracker {

    void update(List items);
}
