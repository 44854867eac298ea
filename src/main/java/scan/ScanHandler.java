/*
 * Ties a scan Activity to its view, a BeepManager and a main-thread Handler. returnResult sends
 * the result text back as RESULT_OK under the extra SCAN_RESULT and finishes the activity.
 */
package scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class ScanHandler {
    public final Activity activity;
    public final ScanView view;
    public final BeepManager beepManager;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ScanHandler(Activity activity, ScanView view) {
        this.activity = activity;
        this.view = view;
        beepManager = new BeepManager(activity);
    }

    public void returnResult(ScanResult result) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", result.text));
        activity.finish();
    }
}
