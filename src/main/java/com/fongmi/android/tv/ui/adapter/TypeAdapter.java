/*
 * Each update replaces the items with the result's category list; a null type list throws
 * NullPointerException after the items are already cleared.
 */
package com.fongmi.android.tv.ui.adapter;

import com.fongmi.android.tv.bean.Class;
import com.fongmi.android.tv.bean.Result;

import java.util.ArrayList;

public class TypeAdapter {
    public final ArrayList<Class> items = new ArrayList<>();

    public void update(Result result) {
        items.clear();
        items.addAll(result.getTypes());
    }
}
