/*
 * Stores either a BaseDialog wrapping a plain view or a BarcodeView itself in one untyped target
 * field.
 */
package wrapper;

import android.view.View;

import com.fongmi.android.tv.App;
import com.journeyapps.barcodescanner.BarcodeView;

import screen.BaseDialog;

public class ViewWrapper {

    public final Object target;

    /** A dialog over the current activity, holding the view. */
    public ViewWrapper(View v) {
        BaseDialog dialog = new BaseDialog(App.instance.activity);
        dialog.setContentView(v);
        target = dialog;
    }

    /**
     * The overload is chosen by the argument's static type: a BarcodeView typed as View still gets
     * a dialog.
     */
    public ViewWrapper(BarcodeView v) {
        target = v;
    }
}
