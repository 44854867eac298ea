package dialog;

import screen.Downloader;

/**
 * Holds a single Downloader in a final field set at construction.
 */
public class SpeedOption {

    public final Downloader downloader;

    public SpeedOption(Downloader downloader) {
        this.downloader = downloader;
    }
}
