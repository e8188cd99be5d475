/*
 * RecyclerView adapter that lists score tasks, each row with a description of the points a watched
 * video earns and a state button. All rows share one points value, "10" until setPoints changes
 * it. Each row's button background and text come from its ScoreListBean's checked flag. Taps
 * anywhere on the item layout reach the listener given to setOnItemClickListener, along with the
 * row position.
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
import com.galneza.water.bean.IntegralGetListActivityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

/*
 * 获取积分记录
 * */
public class JIfenGetAdapter extends RecyclerView.Adapter<JIfenGetAdapter.ViewHolder> {

    public List<?> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Shared by every row; setPoints does not notify the adapter, so rows already on screen keep
     * the old text until they are bound again.
     */
    public String points;

    public JIfenGetAdapter(List<?> items, Context context) {
        this.items = items;
        this.context = context;
        points="10";
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jifen_get, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralGetListActivityBean.DataBean.ScoreListBean scoreListBean = (IntegralGetListActivityBean.DataBean.ScoreListBean) items.get(position);

        // With points "10" the text reads 完成观看视频可得10积分.
        holder.tvDes.setText("完成观看视频可得" + points + "积分");
        // Only checked equal to "0" shows the orange 去完成 button; any other value, null included,
        // shows the gray 已完成 one.
        if ("0".equals(scoreListBean.getChecked())) {
            holder.tvState.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_round));
            holder.tvState.setText("去完成");
        } else {
            holder.tvState.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_round));
            holder.tvState.setText("已完成");
        }
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be set before the first
                // tap.
                itemClickListener.onItemClick(v,position);
            }
        });

    }

    public void setPoints(String key) {
        this.points=key;

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_des)
        public TextView tvDes;
        @BindView(R.id.tv_state)
        public TextView tvState;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
