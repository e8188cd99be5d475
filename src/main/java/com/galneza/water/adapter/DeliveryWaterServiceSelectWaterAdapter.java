/*
 * Lists water products for the delivery screen, binding each WaterCateListBean.DataDTO.DataDTO2 to
 * an item_water_delivery_water_service row. Each row shows the name, a price-per-unit line, an
 * image loaded through GlideUtil, and a border that reflects isSelectItem. Taps on the row
 * container pass through notifyItemClicked to the OnItemClickListener along with the bound
 * position. The adapter only reads the selection flag, so changing the selection means updating
 * the beans and then notifying the adapter so the rows rebind.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.WaterCateListBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class DeliveryWaterServiceSelectWaterAdapter extends RecyclerView.Adapter<DeliveryWaterServiceSelectWaterAdapter.ViewHolder> {

    /**
     * Used for the image load and for fetching the border drawables during binding, so it must be
     * non-null by then.
     */
    public Context context;
    public List<WaterCateListBean.DataDTO.DataDTO2> dataList;
    public OnItemClickListener itemClickListener;

    /**
     * This is the single path for row taps, and it reads itemClickListener at click time. A
     * listener set after binding is still reached, but with none set the tap throws
     * NullPointerException.
     */
    private void notifyItemClicked(int position, View view) {
        itemClickListener.onItemClick(view, position);
    }

    public DeliveryWaterServiceSelectWaterAdapter(List<WaterCateListBean.DataDTO.DataDTO2> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    @Override
    public DeliveryWaterServiceSelectWaterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_delivery_water_service, parent, false));
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(DeliveryWaterServiceSelectWaterAdapter.ViewHolder holder, final int position) {

        holder.item_water_delivery_water_service_ll.setOnClickListener(view -> notifyItemClicked(position, view));
        // Concatenating with "" turns a null name into the text null rather than passing null to
        // setText.
        holder.item_water_delivery_water_service_title.setText(dataList.get(position).getName() + "");
        // Price, the 元/ separator and the unit are joined with no spaces; for example, price 18
        // with unit "u" gives "18元/u".
        holder.item_water_delivery_water_service_note.setText(dataList.get(position).getPrice() + "元/" + dataList.get(position).getUnit());

        GlideUtil.ShowImage(context, dataList.get(position).getImage(), holder.item_water_delivery_water_service_img);
        // Background reflects whether this item is selected
        if (!dataList.get(position).isSelectItem()) {
            holder.item_water_delivery_water_service_ll.setBackground(ContextCompat.getDrawable(context, R.drawable.border_water_unselect));
        } else {
            holder.item_water_delivery_water_service_ll.setBackground(ContextCompat.getDrawable(context, R.drawable.border_water_select));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_water_delivery_water_service_ll)
        public RelativeLayout item_water_delivery_water_service_ll;
        @BindView(R.id.item_water_delivery_water_service_title)
        public TextView item_water_delivery_water_service_title;
        @BindView(R.id.item_water_delivery_water_service_note)
        public TextView item_water_delivery_water_service_note;
        @BindView(R.id.item_water_delivery_water_service_img)
        public ImageView item_water_delivery_water_service_img;
        @BindView(R.id.item_water_delivery_water_service_select_img)
        public ImageView item_water_delivery_water_service_select_img;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills every @BindView field from the inflated view, so the fields
            // are non-null once the constructor returns.
            ButterKnife.bind(this, view);
        }
    }
}
