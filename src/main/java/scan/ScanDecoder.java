/*
 * Holds a stopped flag, which stop sets to true.
 */
package scan;

public class ScanDecoder {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
