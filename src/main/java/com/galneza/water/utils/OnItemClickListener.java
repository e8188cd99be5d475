/*
 * Callback for a tapped list row, given the view and position.
 */
package com.galneza.water.utils;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
