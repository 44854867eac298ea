package download;

import common.Cache;

/** One completed range of a download: its cache, index and range text. */
public class SpeedCache {

    public final Cache cache;
    /**
     * Fixed at construction, like every field here.
     */
    public final int index;
    public final Object range;

    public SpeedCache(Cache cache, int index, Object range) {
        this.cache = cache;
        this.index = index;
        this.range = range;
    }
}
