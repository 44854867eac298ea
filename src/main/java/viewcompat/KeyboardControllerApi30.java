/*
 * Holds a View in a mutable field set by the constructor.
 */
package viewcompat;

import android.view.View;

public class KeyboardControllerApi30 {
    public View view;

    public KeyboardControllerApi30(View view) {
        this.view = view;
    }
}
