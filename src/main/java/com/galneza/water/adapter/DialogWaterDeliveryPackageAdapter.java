/*
 * Lists coupon packages from CouponListBean.DataDTO.DataDTO2 in a dialog RecyclerView, inflating
 * item_dialog_water_delivery_package for each row. Binding writes the name, remark and price text,
 * and makes the whole row clickable. A tap goes through notifyItemClicked to the
 * OnItemClickListener with the position captured at bind time.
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
import com.galneza.water.bean.CouponListBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class DialogWaterDeliveryPackageAdapter extends RecyclerView.Adapter<DialogWaterDeliveryPackageAdapter.ViewHolder> {
    public Context context;
    public List<CouponListBean.DataDTO.DataDTO2> dataList;

    public OnItemClickListener itemClickListener;

    /**
     * itemClickListener is read only when a tap happens, so it can be set after the adapter is
     * attached; if it is still null, the tap throws NullPointerException.
     */
    private void notifyItemClicked(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    public DialogWaterDeliveryPackageAdapter(List<CouponListBean.DataDTO.DataDTO2> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list is stored by reference, so a caller that changes it must notify the adapter for
        // the count and rows to match.
        return this.dataList.size();
    }

    @Override
    public DialogWaterDeliveryPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_water_delivery_package, parent, false));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(DialogWaterDeliveryPackageAdapter.ViewHolder holder, final int position) {
        // The handler sits on the whole itemView, so the listener receives the row root as its
        // view argument.
        holder.itemView.setOnClickListener(view -> notifyItemClicked(position, view));
        holder.item_water_delivery_package_title.setText(dataList.get(position).getName());
        holder.item_water_delivery_package_content.setText(dataList.get(position).getRemark());
        // Appends 元 to the price with no space; for example, price 30 gives "30元".
        holder.item_water_delivery_package_money.setText(dataList.get(position).getPrice() + "元");

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_water_delivery_package_title)
        public TextView item_water_delivery_package_title;
        @BindView(R.id.item_purchase_water_card_package_btn)
        public TextView item_purchase_water_card_package_btn;
        @BindView(R.id.item_water_delivery_package_content)
        public TextView item_water_delivery_package_content;
        @BindView(R.id.item_water_delivery_package_money)
        public TextView item_water_delivery_package_money;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
