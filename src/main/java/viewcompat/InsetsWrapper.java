/*
 * Wraps WindowInsets and exposes only its left, right and bottom system-window insets, in pixels;
 * the top inset is not exposed.
 */
package viewcompat;

import android.view.WindowInsets;

public class InsetsWrapper {
    public final WindowInsets insets;

    public InsetsWrapper(WindowInsets insets) {
        this.insets = insets;
    }

    public int leftInset() {
        return insets.getSystemWindowInsetLeft();
    }

    public int rightInset() {
        return insets.getSystemWindowInsetRight();
    }

    public int bottomInset() {
        return insets.getSystemWindowInsetBottom();
    }
}
