/*
 * RecyclerView holder whose protected no-argument constructor limits creation to subclasses and
 * same-package code.
 */
package com.galneza.water.adapter;

import androidx.recyclerview.widget.RecyclerView;

/*
* 积分任务列表
* */
public class IntegralTaskAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected IntegralTaskAdapter$ViewHolder() {
        super(null);
    }
}
