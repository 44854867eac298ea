/*
 * A plain Dialog subclass that adds nothing beyond the context constructor.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
    }
}
