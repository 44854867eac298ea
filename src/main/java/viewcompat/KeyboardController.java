/*
 * Holds the View it was built with in a final field.
 */
package viewcompat;

import android.view.View;

public class KeyboardController {
    public final View view;

    public KeyboardController(View view) {
        this.view = view;
    }
}
