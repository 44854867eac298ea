/*
 * Owns one ScanDecoder, created together with the view.
 */
package scan;

public class ScanView {
    public final ScanDecoder decoder = new ScanDecoder();
}
