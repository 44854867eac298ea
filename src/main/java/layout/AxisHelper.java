/*
 * Measures views along the vertical axis. Start and end are a view's top and bottom edges, and the
 * usable space is the parent's height minus its top and bottom padding.
 */
package layout;

import android.view.View;

// Vertical axis of a parent view.
public final class AxisHelper {
    public final View parent;

    public AxisHelper(View parent) {
        this.parent = parent;
    }

    public int getDecoratedStart(View view) {
        return view.getTop();
    }

    public int getDecoratedEnd(View view) {
        return view.getBottom();
    }

    public int getStartAfterPadding() {
        return parent.getPaddingTop();
    }

    public int getTotalSpace() {
        return parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    }
}
