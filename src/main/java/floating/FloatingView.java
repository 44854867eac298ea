package floating;

import android.content.Context;
import android.widget.FrameLayout;

import wrapper.ViewWrapper;

/**
 * A FrameLayout that also carries a ViewWrapper overlay and a Runnable in public fields, both null
 * until set.
 */
public class FloatingView extends FrameLayout {

    public ViewWrapper overlay;
    public Runnable runnable;

    public FloatingView(Context context) {
        super(context);
    }
}
