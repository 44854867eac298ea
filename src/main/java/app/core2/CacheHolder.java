/*
 * Builds one shared oOoOo0O0Oo0O0o0o_2 when the class loads, with arguments 27 and false and a
 * ConcurrentHashMap in OoOo0oO0o0o0oOo0, and publishes it through the volatile field cache.
 */
package app.core2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {

    public static volatile android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2 cache;

    static {
        android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2 holder = new android.support.v4.media.session.oOoOo0O0Oo0O0o0o_2(27,
                false);
        holder.OoOo0oO0o0o0oOo0 = new ConcurrentHashMap<>();
        // Assigned only after the map is set, so any reader of the volatile field sees a holder
        // that already has its map.
        cache = holder;
    }

}
