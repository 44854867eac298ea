/*
 * Keeps one static list of devices shared by the whole app; delete empties that entire list, not a
 * single device.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Device {

    public static final List<Device> saved = new ArrayList<>();

    public static void delete() {
        saved.clear();
    }
}
