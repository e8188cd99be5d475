package com.galneza.water.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class JifenGoodsListNewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    /**
     * Holds the item view it is created for; the base holder refuses a null one.
     */
    protected JifenGoodsListNewAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
