/*
 * Contract that maps cache keys to files, with a write that takes a holder and a call that clears
 * everything.
 */
package cache;

import java.io.File;

import common.ObjectHolder;
import keys.CacheKey;

public interface FileCache {
    File getFile(CacheKey key);

    void putFile(CacheKey key, ObjectHolder writer);

    void clearAll();
}
