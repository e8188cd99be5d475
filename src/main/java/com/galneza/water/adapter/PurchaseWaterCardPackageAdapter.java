/*
 * Lists package entries in a RecyclerView, each row showing a name, the pay amount after a yuan
 * sign, the credited total and a remark. onCreateViewHolder inflates a row from the parent's
 * context, and the holder binds its views through ButterKnife. onBindViewHolder fills the views
 * and sends row clicks through onRowClicked to the listener set by setOnItemClickListener.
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
import com.galneza.water.bean.PurchaseWaterCardPackageBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class PurchaseWaterCardPackageAdapter extends  RecyclerView.Adapter<PurchaseWaterCardPackageAdapter.ViewHolder> {
    public List<PurchaseWaterCardPackageBean.DataDTO.DataDTO2> items;
    public Context context;
    public OnItemClickListener itemClickListener;

    public PurchaseWaterCardPackageAdapter(List<PurchaseWaterCardPackageBean.DataDTO.DataDTO2> items, Context context) {
        this.items = items;
        this.context = context;

    }

    /**
     * setOnItemClickListener must be called before the first click, as there is no null check.
     */
    private void onRowClicked(int i,View v) {
        itemClickListener.onItemClick(v,i);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_purchase_water_card_package, parent, false);

        PurchaseWaterCardPackageAdapter.ViewHolder vh = new PurchaseWaterCardPackageAdapter.ViewHolder(v);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener ic)
    {
        this.itemClickListener = ic;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_water_card_package_title) public TextView  item_purchase_water_card_package_title;
        @BindView(R.id.item_purchase_water_card_package_content) public TextView  item_purchase_water_card_package_content;
        @BindView(R.id.item_purchase_water_card_package_pic_content) public TextView  item_purchase_water_card_package_pic_content;
        @BindView(R.id.item_purchase_water_card_package_remark) public TextView  item_purchase_water_card_package_remark;
        @BindView(R.id.item_purchase_water_card_package_money) public TextView  item_purchase_water_card_package_money;
        @BindView(R.id.item_purchase_water_card_package_btn) public TextView  item_purchase_water_card_package_btn;


        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The lambda keeps this bind call's position, which is what the listener receives.
        holder.itemView.setOnClickListener(v -> onRowClicked(position,v));
        holder.item_purchase_water_card_package_title.setText(items.get(position).getName()); //主标题
        // pay_money is shown as given after the yuan sign, with no parsing.
        holder.item_purchase_water_card_package_content.setText("￥"+items.get(position).getPay_money()); //付款
        // card_money and give_money are numeric strings parsed as floats and summed. For 100 and
        // 20 the text reads 实际到账:120.0元, because float concatenation keeps the .0. A non-numeric
        // value throws NumberFormatException and a null one throws NullPointerException during
        // bind.
        holder.item_purchase_water_card_package_money.setText("实际到账:"+(Float.parseFloat(items.get(position).getCard_money()) + Float.parseFloat(items.get(position).getGive_money())) +"元"); //到账加赠送
        // This is the same sum as above with a shorter prefix, so any change to the sum must be
        // made in both lines.
        holder.item_purchase_water_card_package_pic_content.setText("到账:"+(Float.parseFloat(items.get(position).getCard_money()) + Float.parseFloat(items.get(position).getGive_money())) +"元"); //到账加赠送
        // The remark is concatenated directly, so a null remark shows as the text null.
        holder.item_purchase_water_card_package_remark.setText("说明:"+items.get(position).getRemark());
    }
}
