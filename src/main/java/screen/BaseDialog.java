/*
 * A plain Android dialog subclass that only passes its context to the platform constructor.
 */
package screen;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }
}
