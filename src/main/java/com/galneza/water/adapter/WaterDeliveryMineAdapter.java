/*
 * Lists water-delivery orders in a RecyclerView, one item_water_delivery_package row per
 * RichOrderDTO in the supplied list. Each bind writes the order's creation date, quantity and a
 * status label whose text, color and button visibility depend on its send status. It also wires
 * the row's button so a click reports the row position to the listener set through
 * setOnItemClickListener.
 */
package com.galneza.water.adapter;

import com.galneza.water.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.bean.WaterDeliveryMineBean;
import com.galneza.water.utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WaterDeliveryMineAdapter extends RecyclerView.Adapter<WaterDeliveryMineAdapter.ViewHolder> {


    public List<WaterDeliveryMineBean.DataDTO.RichOrderDTO> dataList;
    public Context context;
    /**
     * Receives button clicks from every row; it must be set before any button is tapped, because
     * handleItemClick calls it directly.
     */
    public OnItemClickListener itemClickListener;


    public WaterDeliveryMineAdapter(List<WaterDeliveryMineBean.DataDTO.RichOrderDTO> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;


    }

    @Override
    public WaterDeliveryMineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_water_delivery_package, parent, false);
        WaterDeliveryMineAdapter.ViewHolder vh = new WaterDeliveryMineAdapter.ViewHolder(view);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(final WaterDeliveryMineAdapter.ViewHolder holder, final int position) {
        // The lambda captures the position passed to this bind, so a click reports the row index
        // as of the holder's last bind.
        holder.item_water_delivery_package_btn.setOnClickListener(v -> WaterDeliveryMineAdapter.this.handleItemClick(position, v));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");//设置时间格式
        // createtime is multiplied by 1000L because Date takes milliseconds and the value is
        // treated as seconds; the long literal keeps the product in long arithmetic. For example,
        // 86400 becomes 86,400,000 ms, which formats as 1970-01-02 when the device zone is UTC,
        // since SimpleDateFormat uses the default time zone.
        String timeDate2 = simpleDateFormat2.format(new Date(dataList.get(position).getCreatetime() * 1000L));//long转string
        holder.item_water_delivery_package_title.setText(timeDate2);
        holder.item_water_delivery_package_content.setText("购买" + dataList.get(position).getNum() + "桶");
        // Status 0 and 1 keep the action button visible and status 2 hides it. Each branch sets
        // text, color and visibility together, so a recycled holder showing one of these statuses
        // carries nothing over from its previous order.
        if (dataList.get(position).getSend_status() == 0) {
            holder.item_water_delivery_package_status.setText("接单中");
            holder.item_water_delivery_package_status.setTextColor(Color.parseColor("#EEA800"));
            holder.item_water_delivery_package_btn.setVisibility(View.VISIBLE);

        } else if (dataList.get(position).getSend_status() == 1) {
            holder.item_water_delivery_package_status.setTextColor(Color.parseColor("#000000"));
            holder.item_water_delivery_package_status.setText("配送中");
            holder.item_water_delivery_package_btn.setVisibility(View.VISIBLE);
        } else if (dataList.get(position).getSend_status() == 2) {
            holder.item_water_delivery_package_status.setText("已收货");
            holder.item_water_delivery_package_status.setTextColor(Color.parseColor("#32C484"));
            holder.item_water_delivery_package_btn.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards a button click to the registered listener with the clicked view and the captured
     * position.
     */
    private void handleItemClick(int position, View v) {
        itemClickListener.onItemClick(v, position);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_water_delivery_package_title)
        public TextView item_water_delivery_package_title;
        @BindView(R.id.item_water_delivery_package_status)
        public TextView item_water_delivery_package_status;
        @BindView(R.id.item_water_delivery_package_content)
        public TextView item_water_delivery_package_content;
        @BindView(R.id.item_water_delivery_package_btn)
        public TextView item_water_delivery_package_btn;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
