// Stands in for androidx.coordinatorlayout's CoordinatorLayout (a FrameLayout here).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Unlike androidx, where CoordinatorLayout extends ViewGroup directly.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
