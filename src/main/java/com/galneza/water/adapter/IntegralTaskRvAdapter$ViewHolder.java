/*
 * RecyclerView holder whose protected no-argument constructor restricts creation to subclasses and
 * same-package code.
 */
package com.galneza.water.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class IntegralTaskRvAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected IntegralTaskRvAdapter$ViewHolder() {
        super(null);
    }
}
