/*
 * RecyclerView adapter that shows goods as rows with an image, a name and a score. Rows are
 * inflated from item_integral_shop. Each bind casts the list element at that position to a
 * GoodsListBean, loads its image through GlideUtil and fills the texts. It also attaches a click
 * handler that passes the view and position to the listener given to setOnItemClickListener.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.IntegralShopActivityBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.view.RoundImageView;

import java.util.List;

public class IntegralShopAdapter extends RecyclerView.Adapter<IntegralShopAdapter.ViewHolder> {
    /**
     * Elements must be GoodsListBean objects: the wildcard type accepts any list, and
     * onBindViewHolder casts each element, so another type fails with ClassCastException at bind
     * time.
     */
    public List<?> items;
    public Context context;
    public OnItemClickListener itemClickListener;

    public IntegralShopAdapter(List<?> items, Context context) {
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
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_integral_shop, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IntegralShopActivityBean.DataBean.GoodsListBean goodsListBean = (IntegralShopActivityBean.DataBean.GoodsListBean) items.get(position);
        GlideUtil.ShowImages(context, goodsListBean.getImage(), holder.ivBg);
        holder.tvTitle.setText(goodsListBean.getName());
        // The score is shown with the suffix 积分 appended, e.g. a score of 50 reads 50积分.
        holder.tvJifen.setText(goodsListBean.getScore() + "积分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before the first tap.
                itemClickListener.onItemClick(v,position);
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        public RoundImageView ivBg;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_jifen)
        public TextView tvJifen;
        @BindView(R.id.tv_num)
        public TextView tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener=onItemClickListener;
    }


}
