/*
 * Lists delivery communities, one row per DeliveryWaterCommunityDataDTO, showing its village and
 * its area's merged name. onCreateViewHolder inflates item_delivery_water_community.
 * onBindViewHolder fills both texts and makes the whole row clickable, and a click reports the row
 * index to the OnItemClickListener given to setOnItemClickListener.
 */
package com.galneza.water.adapter;

import android.annotation.SuppressLint;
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
import com.galneza.water.bean.DeliveryWaterCommunityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class DeliveryWaterCommunityAdapter extends RecyclerView.Adapter<DeliveryWaterCommunityAdapter.ViewHolder> {
    public List<DeliveryWaterCommunityBean.DeliveryWaterCommunityDataDTO> dataList;
    public Context context;

    public DeliveryWaterCommunityAdapter(List<DeliveryWaterCommunityBean.DeliveryWaterCommunityDataDTO> list, Context context) {
        this.dataList = list;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_water_community, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // The click handler goes on itemView, the whole row, and captures the bind-time index i.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(i, view);
        });

        // Appending "" turns the value into a string, so a null village shows the text "null"
        // instead of throwing.
        holder.item_water_delivery_community_title.setText(dataList.get(i).getVillage() + "");
        // The merge name is read through getArea() directly, and the appended "" likewise prints
        // "null" when the merge name is missing.
        holder.item_water_delivery_community_address.setText(dataList.get(i).getArea().getMergename() + "");

    }

    private void onItemClicked(int i, View view) {

        // setOnItemClickListener must have been called first, or this call throws
        // NullPointerException.
        onItemClickListener.onItemClick(view, i);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public OnItemClickListener onItemClickListener;

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_water_delivery_community_title)
        public TextView item_water_delivery_community_title;
        @BindView(R.id.item_water_delivery_community_address)
        public TextView item_water_delivery_community_address;

    }
}
