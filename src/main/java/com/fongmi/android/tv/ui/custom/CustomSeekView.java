/*
 * A SeekBar with helpers to set the progress back to zero and to request a redraw.
 */
package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.SeekBar;

public class CustomSeekView extends SeekBar {

    public CustomSeekView(Context context) {
        super(context);
    }

    public void reset() {
        setProgress(0);
    }

    public void refresh() {
        invalidate();
    }
}
