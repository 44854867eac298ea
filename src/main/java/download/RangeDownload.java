package download;

/**
 * Tracks a total size and a finished flag, which finish sets to true.
 */
public class RangeDownload {

    public long totalSize;
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
