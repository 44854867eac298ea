package dialog;

import android.content.Context;

/**
 * A BaseDialog subclass that adds nothing beyond passing the context on.
 */
public class TaskDialog extends BaseDialog {
    public TaskDialog(Context context) {
        super(context);
    }
}
