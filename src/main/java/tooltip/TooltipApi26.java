/*
 * Sets a view's tooltip text directly through the View API added in Android 8.0.
 */
package tooltip;

import android.view.View;

public final class TooltipApi26 {

    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
