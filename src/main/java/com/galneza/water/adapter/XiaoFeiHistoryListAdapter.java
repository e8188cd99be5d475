/*
 * Shows spending history in a RecyclerView, one item_xiaofei_history row per list entry. Each bind
 * casts its entry to XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean and writes its info,
 * creation time and amount with a 元 suffix. No other part of the row changes between binds.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.bean.XiaoFeiHistoryListActivityBean;

import java.util.List;

public class XiaoFeiHistoryListAdapter extends RecyclerView.Adapter<XiaoFeiHistoryListAdapter.ViewHolder> {
    public Context context;
    /**
     * Every element must be a RechargeListBean, because the cast in onBindViewHolder is unchecked
     * and fails with ClassCastException for any other type.
     */
    public List<?> dataList;

    public XiaoFeiHistoryListAdapter(List<?> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiaofei_history, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean chongzhiListBean = (XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean) dataList.get(position);
        holder.tvTitle.setText(chongzhiListBean.getInfo());
        holder.tvTime.setText(chongzhiListBean.getCreatetime());

        // String concatenation turns the amount into text, so an amount of 8 is shown as 8元.
        holder.tvJifen.setText(chongzhiListBean.getMoney() + "元");

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_jifen)
        public TextView tvJifen;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
