// Stands in for Material's TabLayout: only its tabIndicatorFullWidth flag.
package com.google.android.material.tabs;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class TabLayout extends HorizontalScrollView {
    public boolean oOoOo0oOoOo0O0oO = true;

    public TabLayout(Context context) {
        super(context);
    }
}
