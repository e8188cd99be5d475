/*
 * Shows saved delivery addresses in a RecyclerView, one row per element of dataList, with each row
 * inflated from item_delivery_water_service_address. Binding a row shows or hides the default
 * marker, fills the address and the name-and-phone line, and attaches three click handlers. All
 * three handlers forward to the single OnItemClickListener with the row position, so the receiver
 * tells delete, edit and row taps apart by the view it is given.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class DeliveryWaterServiceAddressAdapter extends RecyclerView.Adapter<DeliveryWaterServiceAddressAdapter.ViewHolder> {
    public Context context;
    /**
     * Declared as List<?>, but onBindViewHolder casts every element to
     * AddressManageListActivityBean.DataBean.AddressListBean, so any other element type throws
     * ClassCastException when its row is bound.
     */
    public List<?> dataList;

    public OnItemClickListener itemClickListener;

    public DeliveryWaterServiceAddressAdapter(List<?> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list is kept by reference and read on each call, so after changing it the caller
        // must notify the adapter for rows to update; a null list throws here.
        return this.dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_water_service_address, parent, false));
    }

    @Override
    public void onBindViewHolder(DeliveryWaterServiceAddressAdapter.ViewHolder holder, int position) {
        AddressManageListActivityBean.DataBean.AddressListBean bean = (AddressManageListActivityBean.DataBean.AddressListBean) dataList.get(position);
        // Calling equals on the literal keeps a null is_default from throwing. Any value other
        // than "1", null included, hides the marker with GONE, so it takes no space in the row.
        if ("1".equals(bean.getIs_default())) {
            holder.tvMoren.setVisibility(View.VISIBLE);
        } else {
            holder.tvMoren.setVisibility(View.GONE);
        }
        holder.tvAddress.setText(bean.getAddress_detail());
        // Name and mobile are joined by two spaces, and a null part prints as the text null; for
        // example, name A with no mobile gives "A  null".
        holder.tvNamePhone.setText(bean.getName() + "  " + bean.getMobile());
        // itemClickListener is read at click time, so a listener set after binding is still used.
        // If none was ever set, the first tap throws NullPointerException.
        holder.btnIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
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
        @BindView(R.id.tv_moren)
        public TextView tvMoren;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_name_phone)
        public TextView tvNamePhone;
        @BindView(R.id.btn_iv_del)
        public ImageView btnIvDel;
        @BindView(R.id.btn_edit)
        public TextView btnEdit;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
