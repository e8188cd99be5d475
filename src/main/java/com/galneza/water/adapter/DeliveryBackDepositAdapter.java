/*
 * Backs a RecyclerView whose row count equals the size of the supplied deposit list, inflating one
 * item_delivery_back_deposit row per view holder. Each holder runs ButterKnife over its row view
 * when it is created.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galneza.water.bean.DeliveryBackDepositBean;

import java.util.List;

public class DeliveryBackDepositAdapter extends RecyclerView.Adapter<DeliveryBackDepositAdapter.DepositViewHolder> {
    public List<DeliveryBackDepositBean> dataList;
    public Context context;

    public DeliveryBackDepositAdapter(List<DeliveryBackDepositBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;

    }

    @Override
    public DepositViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_back_deposit, parent, false);
        DepositViewHolder vh = new DepositViewHolder(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final DepositViewHolder holder, final int position) {

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class DepositViewHolder extends RecyclerView.ViewHolder {


        public DepositViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
