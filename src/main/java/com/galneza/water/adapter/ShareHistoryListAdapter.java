/*
 * Turns dataList into one row per invite reward record. onCreateViewHolder inflates
 * item_share_history_list, the holder binds its four text views, and onBindViewHolder copies the
 * record's fields into them unformatted except for the amount. The list has no click handling.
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
import com.galneza.water.bean.ShareHistoryListActivityBean;

import java.util.List;

/**
 * Lists invite reward records: the invited user, the reward note, the time and the reward amount,
 * all shown as the server sent them.
 */
public class ShareHistoryListAdapter extends RecyclerView.Adapter<ShareHistoryListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; the owner must call a notify method after changing it, and a
     * null list makes getItemCount throw.
     */
    public List<ShareHistoryListActivityBean.DataBean.RewardLogListBean> dataList;
    public Context context;

    public ShareHistoryListAdapter(List<ShareHistoryListActivityBean.DataBean.RewardLogListBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_history_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind writes all four views, so nothing from the previous record a recycled row
        // showed is left behind.
        ShareHistoryListActivityBean.DataBean.RewardLogListBean bean = dataList.get(position);
        holder.tvName.setText(bean.getUsername());
        holder.tvMemo.setText(bean.getMemo());
        holder.tvTime.setText(bean.getCreatetime());
        // The amount is shown with a leading plus; through concatenation a null num shows as
        // +null.
        holder.tvNum.setText("+" + bean.getNum());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_share_history_name)
        public TextView tvName;
        @BindView(R.id.tv_share_history_memo)
        public TextView tvMemo;
        @BindView(R.id.tv_share_history_time)
        public TextView tvTime;
        @BindView(R.id.tv_share_history_num)
        public TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
