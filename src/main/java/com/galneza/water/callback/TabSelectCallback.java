/*
 * Listener that receives the integer position of a selected tab.
 */
package com.galneza.water.callback;

public interface TabSelectCallback {
    void onTabSelected(int position);
}
