/*
 * Declares callbacks for one ScanResult and for a changed raw list.
 */
package scan;

import java.util.List;

public interface ResultCallback {
    void onScanResult(ScanResult result);

    void onTracksChanged(List list);
}
