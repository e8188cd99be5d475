package com.galneza.water.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class JifenGoodsListNewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Calls the super constructor with a null item view.
     */
    protected JifenGoodsListNewAdapter$ViewHolder() {
        super(null);
    }
}
