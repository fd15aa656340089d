package com.velrobex.wifipasswordrecovery.model;

import android.view.Menu;
import android.view.MenuItem;

import com.velrobex.wifipasswordrecovery.R;

/**
 * Each sort option is tied to a menu item id. Its menuItem stays null until findMenuItems runs.
 */
public enum SortOption {

    SSID(R.id.action_sort_ssid),
    Priority(R.id.action_sort_priority),
    Disabled(R.id.action_sort_disabled),
	Range(R.id.action_sort_range);

    public MenuItem menuItem;
    public int menuId;

    private SortOption(final int menuId) {
        this.menuId = menuId;
    }


	/**
	 * Must be called with the inflated options menu before setSelected or fromMenuItem, which
	 * dereference menuItem.
	 */
	public static void findMenuItems(final Menu menu) {
        for (final SortOption sort : values()) {
            sort.menuItem = menu.findItem(sort.menuId);
        }
    }
	

    /**
     * Returns null for ids that are not sort options, and changes no check state in that case.
     */
    public static SortOption fromMenuItem(final MenuItem menuItem) {
        SortOption sort = null;
        for (final SortOption value : values()) {
            if (value.menuId == menuItem.getItemId()) {
                sort = value;
                break;
            }
        }
        if (sort != null) {
            setSelected(sort);
        }
        return sort;
    }

    /**
     * Checks only the given option and unchecks all the others, so exactly one appears selected.
     */
    public static void setSelected(final SortOption sort) {
        for (final SortOption value : values()) {
            value.menuItem.setChecked(value.menuId == sort.menuId);
        }
    }
}
