package com.fongmi.android.tv.ui.adapter;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

public class DanmakuAdapter {

    public final List items = new ArrayList();
    public final DataSetObservable observable = new DataSetObservable();
    /** The selected row. */
    public int position;

    /** A copy, so the caller may clear items after handing it on. */
    public ArrayList getItems() {
        return new ArrayList(items);
    }

    public void notifyChanged() {
        // Tells every registered DataSetObserver to refresh.
        observable.notifyChanged();
    }
}
