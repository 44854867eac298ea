/*
 * Makes a barcode view visible, with no other step before or after.
 */
package scanner;

import android.view.View;

import com.journeyapps.barcodescanner.BarcodeView;

public class SpeedToast {

    public static void show(BarcodeView v) {
        v.setVisibility(View.VISIBLE);
    }
}
