/*
 * Declares a RecyclerView view holder with only a protected no-argument constructor.
 */
package com.galneza.water.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class ProgressAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected ProgressAdapter$ViewHolder() {
        super(null);
    }
}
