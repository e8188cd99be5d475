/*
 * Shows water-card order history in a RecyclerView, one item_water_history row per list entry.
 * Each bind casts its entry to WaterCardManageActivityBean2.DataBean.OrdeListBean, then writes
 * info, creation time, amount and card balance. Entries with status 2 get a grey amount and show
 * the extra description line; all others use the theme color and hide it.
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

import com.galneza.water.bean.WaterCardManageActivityBean2;

import java.util.List;

public class WaterHistoryListAdapter extends RecyclerView.Adapter<WaterHistoryListAdapter.ViewHolder> {
    public Context context;
    /**
     * Every element must be an OrdeListBean. onBindViewHolder casts without checking, so any other
     * type throws ClassCastException when its row is bound.
     */
    public List<?> dataList;

    public WaterHistoryListAdapter(List<?> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_history, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        WaterCardManageActivityBean2.DataBean.OrdeListBean chongzhiListBean = (WaterCardManageActivityBean2.DataBean.OrdeListBean) dataList.get(position);
        holder.tvTitle.setText(chongzhiListBean.getInfo());
        holder.tvTime.setText(chongzhiListBean.getCreatetime());

       // Both branches set the amount color and tvDes visibility explicitly, so a recycled holder
       // never keeps the other branch's state. An amount of 12.5 shows as 12.5元 in either branch.
       if(chongzhiListBean.getStatus()==2){
           holder.tvWaterMoney.setText(chongzhiListBean.getMoney()+"元");
           holder.tvWaterMoney.setTextColor(context.getResources().getColor(R.color.color_666666));
           holder.tvDes.setVisibility(View.VISIBLE);
           holder.tvWaterDes.setVisibility(View.VISIBLE);
           holder.tvWaterDes.setText("水卡余额："+chongzhiListBean.getCard_money());
           holder.tvWaterDes.setVisibility(View.VISIBLE);
       }else{
           holder.tvWaterMoney.setText(chongzhiListBean.getMoney()+"元");
           holder.tvWaterMoney.setTextColor(context.getResources().getColor(R.color.theme_color));
           holder.tvDes.setVisibility(View.GONE);
           holder.tvWaterDes.setVisibility(View.VISIBLE);
           holder.tvWaterDes.setText("水卡余额："+chongzhiListBean.getCard_money());
       }

    }


    @Override
    public int getItemCount() {
        // Reads the list size on every call, so the list must not be null.
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_water_money)
        public TextView tvWaterMoney;
        @BindView(R.id.tv_water_des)
        public TextView tvWaterDes;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
