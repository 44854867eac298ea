package com.fongmi.android.tv.ui.custom;

import android.content.Context;
import android.widget.SeekBar;

public class CustomSeekView extends SeekBar {

    /** Milliseconds one key press seeks. */
    public static int seekStep = 10000;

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
