/*
 * Stand-in for the swipe menu list library (com.baoyz.swipemenulistview), which no registry
 * serves: fills the menu that each row carries.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
