/*
 * Holds a listener object fixed at construction.
 */
package com.fongmi.android.tv.ui.adapter;

public class TrackAdapter {

    public final Object listener;

    public TrackAdapter(Object listener) {
        this.listener = listener;
    }
}
