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

import com.galneza.water.bean.XiaoFeiHistoryListActivityBean;

import java.util.List;

/**
 * Lists spending records: title, time and amount only, with no status branches.
 */
public class XiaoFeiHistoryListAdapter extends RecyclerView.Adapter<XiaoFeiHistoryListAdapter.ViewHolder> {
    public Context context;
    /**
     * Elements must be RechargeListBean instances; any other type fails the cast on bind.
     */
    public List<?> dataList;

    public XiaoFeiHistoryListAdapter(List<?> dataList, Context context) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131427352, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The cast happens on each bind, so a wrongly typed element throws only when its row
        // scrolls into view.
        XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean chongzhiListBean = (XiaoFeiHistoryListActivityBean.DataBean.RechargeListBean) dataList.get(position);
        holder.tvTitle.setText(chongzhiListBean.getInfo());
        holder.tvTime.setText(chongzhiListBean.getCreatetime());

        // The amount is shown as given with the 元 suffix, with no formatting or rounding.
        holder.tvJifen.setText(chongzhiListBean.getMoney() + "元");

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131233352)
        public TextView tvTitle;
        @BindView(2131233351)
        public TextView tvTime;
        @BindView(2131233273)
        public TextView tvJifen;
        @BindView(2131232395)
        public LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
