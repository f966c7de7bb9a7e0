/*
 * Stand-in for the swipe menu list library (com.baoyz.swipemenulistview), which no registry
 * serves: the menu items of one row.
 */
package com.baoyz.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
