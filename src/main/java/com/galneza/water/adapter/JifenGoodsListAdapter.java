/*
 * Shows a list of goods beans as RecyclerView rows, one row per bean, each with its name, its
 * score followed by the points label, and its image loaded through GlideUtil. Rows are inflated
 * from item_jifen_goodslist, and the ViewHolder gets their views through ButterKnife. A tap on a
 * row's item layout goes to the listener set by setItemClickListener, together with the row's
 * bound position.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.MainNewActivityBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.view.RoundImageView;

import java.util.List;

public class JifenGoodsListAdapter extends RecyclerView.Adapter<JifenGoodsListAdapter.ViewHolder> {

    public List<MainNewActivityBean.DataBean.GoodsListBean> goodsList;
    public Context context;
    public OnItemClickListener itemClickListener;


    public JifenGoodsListAdapter(List<MainNewActivityBean.DataBean.GoodsListBean> goodsList, Context context) {
        this.goodsList = goodsList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // goodsList must be non-null, and its current size is the row count.
        return goodsList.size();
    }

    @NonNull
    @Override
    public JifenGoodsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params apply, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jifen_goodslist, parent, false);
        return new JifenGoodsListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JifenGoodsListAdapter.ViewHolder holder, final int position) {
        holder.tvTitle.setText(goodsList.get(position).getName());
        // The score is joined with the points label, so a score of 200 shows as 200积分.
        holder.tvPrice.setText(goodsList.get(position).getScore() + "积分");
        GlideUtil.ShowImage(context, goodsList.get(position).getImage(), holder.ivGoodsPic);
        // A recycled holder gets a new listener on each bind, replacing the old one.
        // setItemClickListener must have been called before any tap, since onClick uses
        // itemClickListener without a null check.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goodsPic)
        public RoundImageView ivGoodsPic;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.ll_item)
        public ConstraintLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
