/*
 * Measures a LinearLayout's content along either axis. The size is the distance from the smallest
 * start edge to the largest end edge among the children whose visibility is VISIBLE.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** A tab; its content is the box around its visible children. */
public class TabItemView extends LinearLayout {

    public TabItemView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return span(true);
    }

    public int getContentHeight() {
        return span(false);
    }

    private int span(boolean horizontal) {
        // These are sentinels. With no visible child, min stays MAX_VALUE and max stays MIN_VALUE,
        // so max < min and the span is 0.
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                min = Math.min(min, horizontal ? child.getLeft() : child.getTop());
                max = Math.max(max, horizontal ? child.getRight() : child.getBottom());
            }
        }
        // Example: visible children at left 10–40 and 50–90 give 90 - 10 = 80, so gaps count as
        // content; INVISIBLE and GONE children are skipped.
        return max < min ? 0 : max - min;
    }
}
