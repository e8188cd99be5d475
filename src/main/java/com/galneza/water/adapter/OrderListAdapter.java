/*
 * Lists orders in a RecyclerView, one row per element of items, each showing the goods image,
 * title, count and score, the order time and number, and a shipping state that decides whether the
 * shipping row is shown. onCreateViewHolder inflates the row with the adapter's own context. The
 * holder binds its views through ButterKnife and saves the state text's default colors, and
 * onBindViewHolder restores those colors before picking a state. Clicks on the item layout go to
 * the listener set through setItemClickListener, which must be set before the first click since it
 * is called without a null check.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.OrderListActivityBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.view.RoundImageView;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder>{
    /**
     * Declared with a wildcard type, yet onBindViewHolder casts every element to OrderListBean, so
     * any other element type throws ClassCastException on bind.
     */
    public List<?> items;
    public Context context;
    public OnItemClickListener itemClickListener;
    public OrderListAdapter(List<?> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_order_list_big, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head) public RoundImageView ivHead;
        @BindView(R.id.tv_title) public TextView tvTitle;
        @BindView(R.id.tv_jifen) public TextView tvJifen;
        @BindView(R.id.tv_num) public TextView tvNum;
        @BindView(R.id.ll_kuaidi) public LinearLayout llKuaidi;
        @BindView(R.id.tv_fahuoname) public TextView tvFahuoname;
        @BindView(R.id.tv_fahuotime) public TextView tvFahuotime;
        @BindView(R.id.tv_time) public TextView tvTime;
        @BindView(R.id.tv_no) public TextView tv_no;
        @BindView(R.id.tv_state) public TextView tvState;
        @BindView(R.id.ll_item) public LinearLayout llItem;
        private ColorStateList stateColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured once from the layout so that each bind can undo the color the refunded
            // state sets.
            stateColors = tvState.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListActivityBean.DataBean.OrderListBean o = (OrderListActivityBean.DataBean.OrderListBean)items.get(position);

        GlideUtil.ShowImages(context,o.getGoods_image(),holder.ivHead);

        holder.tvTime.setText("下单时间："+o.getCreatetime());
        // Reset first because a recycled holder may still show the refunded color from its
        // previous row.
        holder.tvState.setTextColor(holder.stateColors);
        // Calling equals on the literal lets a null status fall through to the not-shipped branch.
        // Status 1 shows the shipping row with name:code and time, and status 3 shows the refunded
        // label in its own color and hides that row.
        if("1".equals(o.getSend_status())){
            holder.tvState.setText("已发货");
            holder.llKuaidi.setVisibility(View.VISIBLE);// 已发货
            holder.tvFahuoname.setText(o.getShipping_name()+":"+o.getShipping_code());
            holder.tvFahuotime.setText("发货时间:"+o.getShipping_time());

        }else if("3".equals(o.getSend_status())){
            holder.tvState.setText("已退款"); // 已退款
            holder.tvState.setTextColor(Color.parseColor("#00ffff"));
            holder.llKuaidi.setVisibility(View.VISIBLE);
            holder.llKuaidi.setVisibility(View.GONE);
        }else{
            holder.tvState.setText("未发货");
            holder.llKuaidi.setVisibility(View.GONE);
        }
        holder.tv_no.setText("订单编号："+o.getOrder_sn());
        holder.tvTitle.setText(o.getGoods_name());
        holder.tvNum.setText("X"+o.getGoods_num());
        holder.tvJifen.setText(o.getGoods_score()+"积分");
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed is the one from this bind call.
                itemClickListener.onItemClick(v,position);
            }
        });

    }

    public void setItemClickListener(OnItemClickListener ic)
    {
        this.itemClickListener = ic;
    }
}
