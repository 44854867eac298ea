/*
 * Exposes its category list directly, so callers edit it in place.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.List;

public class Site {
    private final List<String> categories = new ArrayList<>();

    public List<String> getCategories() {
        return categories;
    }
}
