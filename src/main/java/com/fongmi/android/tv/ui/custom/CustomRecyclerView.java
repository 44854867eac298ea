package com.fongmi.android.tv.ui.custom;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    /**
     * -1 until a position has been moved to.
     */
    public int position = -1;

    public CustomRecyclerView(Context context) {
        super(context);
    }

    /** A negative position (not in the list) is ignored. */
    public void moveToPosition(int p) {
        if (p < 0) return;
        position = p;
        // position is recorded before scrolling, even if p is past the end.
        scrollToPosition(p);
    }
}
