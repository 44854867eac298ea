/*
 * Immutable holder for one cache directory, set once at construction.
 */
package utils;

import java.io.File;

public class DownloadConfig {
    public final File cacheDir;

    public DownloadConfig(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
