// Stands in for the barcode scanner's BarcodeView (no camera).
package com.journeyapps.barcodescanner;

import android.content.Context;
import android.widget.FrameLayout;

public class BarcodeView extends FrameLayout {

    public BarcodeView(Context context) {
        super(context);
    }
}
