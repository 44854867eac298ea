/*
 * Holds the fixed text of one scan result.
 */
package scan;

public class ScanResult {
    public final String text;

    public ScanResult(String text) {
        this.text = text;
    }
}
