// Stands in for Material's BottomNavigationView (R8-renamed listener field), with its menu routing.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import common.ComponentHolder;
import menu.MenuCallback;
import navigation.ItemSelectedListener;

/**
 * Builds one equal-width text view per inflated menu item and selects the first item by default;
 * unlike Material, items are plain TextViews with titles only, no icons.
 */
public class BottomNavigationView extends LinearLayout {
    public ItemSelectedListener oOoOoO0oOoO0OoOo;
    private final Menu items;
    private final MenuCallback callback = new ComponentHolder(this, 4);
    private int selectedItemId;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new PopupMenu(context, this).getMenu();
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void inflateMenu(int res) {
        new MenuInflater(getContext()).inflate(res, items);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setId(item.getItemId());
            view.setOnClickListener(v -> setSelectedItemId(v.getId()));
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (items.size() > 0) {
            selectedItemId = items.getItem(0).getItemId();
        }
    }

    public void setSelectedItemId(int id) {
        MenuItem item = items.findItem(id);
        if (item != null && !callback.onMenuItemSelected(null, item)) {
            selectedItemId = id;
        }
    }
}
