/*
 * Turns dataList into one grid cell per water option: onCreateViewHolder inflates
 * item_sao_water_des, the holder binds its views, and onBindViewHolder writes the option's points
 * into tvScore. Clicks reach the listener set through setOnItemClickListener, which gets the cell
 * view and its adapter position.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.SaoWaterDesActivityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

/**
 * Grid of points-for-water options on the scanned device screen; each cell shows the points an
 * option costs, and a tap goes to the external listener.
 */
public class SaoWaterDesAdapter extends RecyclerView.Adapter<SaoWaterDesAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; after changing it the owner must call a notify method, and a
     * null list makes getItemCount throw.
     */
    public List<SaoWaterDesActivityBean.DataBean.WaterListBean> dataList;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public SaoWaterDesAdapter(List<SaoWaterDesActivityBean.DataBean.WaterListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    //设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sao_water_des, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // String concatenation joins the price to a fixed suffix, so a null price shows as the
        // text null.
        holder.tvScore.setText(dataList.get(position).getPrice_score() + "积分");
        // Every bind sets a new handler, replacing the one left from the item this recycled cell
        // showed before.
        holder.itemView.setOnClickListener(v -> {
            // Taps before a listener is set are ignored.
            if (onItemClickListener != null) {
                // position is the value captured when this cell was bound, not one looked up at
                // tap time.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_sao_water_item)
        public LinearLayout llItem;
        @BindView(R.id.tv_sao_water_score)
        public TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
