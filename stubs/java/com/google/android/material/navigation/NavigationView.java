// Stand-in for Material Components' NavigationView (not served by any registry here).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A drawer's menu: it inflates the menu resource given by its "menu" XML attribute and shows one
 * row per visible item (a submenu shows its title, then its items). A tap on a row reports the
 * item to the listener.
 */
public class NavigationView extends LinearLayout {
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The framework offers no public Menu of its own, so a popup menu's one holds the items.
        Menu menu = new PopupMenu(context, this).getMenu();
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        addRows(menu);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void addRows(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            // Rows show only the title and icon here; Material's view also draws a header and
            // highlights checked items.
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            if (item.hasSubMenu()) {
                addView(row);
                addRows(item.getSubMenu());
                continue;
            }
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setCompoundDrawablePadding(padding);
            row.setOnClickListener(v -> {
                if (listener != null) {
                    // The returned flag is ignored here; Material's view checks the item when the
                    // listener answers true.
                    listener.onNavigationItemSelected(item);
                }
            });
            addView(row);
        }
    }

    /** Told which menu item was tapped; returns whether the pick was handled. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(@NonNull MenuItem item);
    }
}
