// Stands in for androidx.recyclerview.widget.RecyclerView.LayoutManager: item i is child i of one ViewGroup.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

public class oOoOoOoOoOoOoO0o_2 {
    public final ViewGroup parent;

    public oOoOoOoOoOoOoO0o_2(ViewGroup parent) {
        this.parent = parent;
    }

    // getChildCount
    public int oOoO0Oo0OoOoOoOo() {
        return parent.getChildCount();
    }

    // getPosition
    public static int oOoOo0oOoOo0O0oO(View view) {
        // Child index here, not the layout position RecyclerView's LayoutManager reports.
        return ((ViewGroup) view.getParent()).indexOfChild(view);
    }
}
