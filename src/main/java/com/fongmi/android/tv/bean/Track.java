/*
 * Carries one selection flag, read through isSelected.
 */
package com.fongmi.android.tv.bean;

public class Track {

    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
