/*
 * Carries one selection flag, read through isSelected.
 */
package com.fongmi.android.tv.bean;

public class Danmaku {

    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
