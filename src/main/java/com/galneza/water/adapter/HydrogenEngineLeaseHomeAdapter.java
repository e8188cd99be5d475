/*
 * Shows lease items in a RecyclerView, one item_hydrogen_engine_lease_home row per list entry,
 * with thumbnail, name and price in yuan. Each bind attaches a click handler. It forwards the row
 * view and its bind-time position through notifyItemClick to the listener set by
 * setOnItemClickListener.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.HydrogenEngineLeaseBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class HydrogenEngineLeaseHomeAdapter extends RecyclerView.Adapter<HydrogenEngineLeaseHomeAdapter.ViewHolder>{

    /**
     * The list is held by reference, and getItemCount and binding read it directly, so any change
     * to it needs a matching RecyclerView notify call.
     */
    public List<HydrogenEngineLeaseBean.DataHydrogenEngineLeaseBeanDTO> items;
    public Context context;
    public OnItemClickListener onItemClickListener;
    public HydrogenEngineLeaseHomeAdapter(List<HydrogenEngineLeaseBean.DataHydrogenEngineLeaseBeanDTO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context instead of the stored one. attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hydrogen_engine_lease_home, parent, false);
        return new ViewHolder(v);
    }

    //设置点击事件的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener=listener;
    }

    //定义传递点击事件的方法
    private void notifyItemClick(int position, View view) {
        // Called without a null check, so a listener must be set before any row is clicked.
        onItemClickListener.onItemClick(view, position);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //在Adapter中实现点击事件
        holder.itemView.setOnClickListener(v -> notifyItemClick(position,v));
        GlideUtil.ShowImage(context,items.get(position).getThumbnail(),holder.hydrogen_engine_lease_home_pic);
        holder.hydrogen_engine_lease_home_title.setText(items.get(position).getName());
        // Appends the yuan sign to the money value as returned, with no number formatting.
        holder.hydrogen_engine_lease_home_content.setText(items.get(position).getMoney()+"元");
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hydrogen_engine_lease_home_pic)
        public ImageView hydrogen_engine_lease_home_pic;
        @BindView(R.id.hydrogen_engine_lease_home_title)
        public TextView hydrogen_engine_lease_home_title;
        @BindView(R.id.hydrogen_engine_lease_home_content)
        public TextView hydrogen_engine_lease_home_content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
