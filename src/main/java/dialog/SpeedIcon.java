/*
 * Ties a DanmakuAdapter to a Cache so that the adapter's items can be refilled from the cache's
 * items.
 */
package dialog;

import com.fongmi.android.tv.ui.adapter.DanmakuAdapter;

import common.Cache;

import java.util.Collection;

public class SpeedIcon {

    public final DanmakuAdapter adapter;
    public final Cache cache;

    public SpeedIcon(DanmakuAdapter adapter, Cache cache) {
        this.adapter = adapter;
        this.cache = cache;
    }

    /** Reloads the adapter from the cache. */
    public void reset() {
        adapter.items.clear();
        // A null cache list leaves the adapter empty rather than failing, and the raw Collection
        // cast adds the items unchecked.
        if (cache.items != null) adapter.items.addAll((Collection) cache.items);
        // The adapter is notified only after both the clear and the refill are done.
        adapter.notifyChanged();
    }
}
