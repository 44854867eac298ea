/*
 * Menu event callbacks with do-nothing defaults. The selection and submenu handlers return false,
 * and the mode-change and close hooks do nothing.
 */
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    default boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return false;
    }

    default void onMenuModeChange(MenuBuilder menu) {
    }

    default void onMenuClosed(MenuModel menu, boolean allMenusAreClosing) {
    }

    default boolean onSubMenuOpened(MenuModel subMenu) {
        return false;
    }
}
