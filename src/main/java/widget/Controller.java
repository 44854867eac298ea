/*
 * Holds one CustomSeekView, set once in the constructor and never changed.
 */
package widget;

import com.fongmi.android.tv.ui.custom.CustomSeekView;

public class Controller {

    public final CustomSeekView view;

    public Controller(CustomSeekView view) {
        this.view = view;
    }
}
