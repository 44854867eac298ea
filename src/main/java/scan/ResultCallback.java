package scan;

import java.util.List;

public interface ResultCallback {
    void onLoadStarted(ScanResult result);

    void onTracksChanged(List list);
}
