/*
 * Holds a list of categories and a map of filter lists keyed by string. The setter can replace the
 * types list, while the filters map is final and callers of getFilters receive the same instance.
 */
package com.fongmi.android.tv.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Result {
    private List<Class> types = new ArrayList<>();
    private final Map<String, List<Object>> filters = new HashMap<>();

    public List<Class> getTypes() {
        return types;
    }

    public void setTypes(List<Class> types) {
        this.types = types;
    }

    public Map<String, List<Object>> getFilters() {
        return filters;
    }
}
