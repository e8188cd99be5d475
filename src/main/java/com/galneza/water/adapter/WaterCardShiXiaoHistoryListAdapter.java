/*
 * Turns dataList into one row per lost or unbound card. onCreateViewHolder inflates
 * item_water_card_shixiao_history_list, the holder binds three text views, and onBindViewHolder
 * writes the card number after a fixed prefix, the time as sent and the money before a fixed
 * suffix. Taps reach the listener set through setOnItemClickListener with the row view and its
 * position.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.WaterCardShixiaoListActivityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

/**
 * Lists lost or unbound water cards: number, time and balance. A tap goes to the external
 * listener, which opens the card's old-card screen.
 */
public class WaterCardShiXiaoHistoryListAdapter extends RecyclerView.Adapter<WaterCardShiXiaoHistoryListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; changes need a notify call, and a null list makes
     * getItemCount throw.
     */
    public List<WaterCardShixiaoListActivityBean.DataBean.CardListBean> dataList;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public WaterCardShiXiaoHistoryListAdapter(List<WaterCardShixiaoListActivityBean.DataBean.CardListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    //设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_card_shixiao_history_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WaterCardShixiaoListActivityBean.DataBean.CardListBean bean = dataList.get(position);
        // Concatenation means a null number or money shows as the text null inside the label.
        holder.tvNumber.setText("卡号：" + bean.getNumber());
        holder.tvTime.setText(bean.getCreatetime());
        holder.tvMoney.setText(bean.getMoney() + "元");
        // A fresh handler is set on each bind, replacing the one from the card this recycled row
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (onItemClickListener != null) {
                // position is the one captured when the row was bound, not looked up at tap time.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shixiao_card_number)
        public TextView tvNumber;
        @BindView(R.id.tv_shixiao_card_time)
        public TextView tvTime;
        @BindView(R.id.tv_shixiao_card_money)
        public TextView tvMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
