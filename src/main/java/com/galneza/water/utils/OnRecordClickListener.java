/*
 * Callback for a tapped record row, with view, position and id.
 */
package com.galneza.water.utils;

import android.view.View;

/**
 * 记录条目点击，id 为记录id(没有时为 -1)
 */
public interface OnRecordClickListener {
    void onRecordClick(View view, int position, int id);
}
