package com.fongmi.android.tv.bean;

import java.util.List;

/**
 * A category of a site: its id, its name and its filters.
 */
public class Class {
    public final String typeId;
    public final String typeName;
    /**
     * Null until setFilters is called.
     */
    public List<Object> filters;

    public Class(String typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setFilters(List<Object> filters) {
        // The list is kept as given, so later changes to it show here.
        this.filters = filters;
    }
}
