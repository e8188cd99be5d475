/*
 * RecyclerView adapter that lists UpkeepDTOBean records as rows with a title and a status view.
 * Each bind sets the title and styles the status view from the record's status. A status of 0
 * gives an enabled 确认更换 button in the row's original look. Any other status gives a disabled 已更换
 * label in green on a transparent background. Taps on the status view pass through notifyItemClick
 * to the listener given to setOnItemClickListener.
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.UpkeepDTOBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class ItemHydrogenEngineLeaseRecordAdapter extends RecyclerView.Adapter<ItemHydrogenEngineLeaseRecordAdapter.ViewHolder> {

    /*数据列表，适配数据*/
    public List<UpkeepDTOBean> items;
    public Context context;
    public OnItemClickListener itemClickListener;

    public ItemHydrogenEngineLeaseRecordAdapter(List<UpkeepDTOBean> items,Context context) {
        this.items=items;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hydrogen_engine_lease_record_item, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is set on every row, but taps on a disabled view do not reach its click
        // listener, so in practice only rows showing 确认更换 report taps.
        holder.hydrogen_engine_lease_record_item_status.setOnClickListener(view -> notifyItemClick(position, view));
        holder.hydrogen_engine_lease_record_item_titlt.setText(items.get(position).getTitle());
        // Only a status of exactly 0 gets the active button; any other value, e.g. 1 or -1, takes
        // the else branch.
        if (items.get(position).getStatus() ==0) {
            // A recycled row gets its original color and background back here, along with the text
            // and enabled state.
            holder.hydrogen_engine_lease_record_item_status.setText("确认更换");
            holder.hydrogen_engine_lease_record_item_status.setEnabled(true);
            holder.hydrogen_engine_lease_record_item_status.setBackground(holder.defaultStatusBackground);
            holder.hydrogen_engine_lease_record_item_status.setTextColor(holder.defaultStatusTextColors);
        }else {
            holder.hydrogen_engine_lease_record_item_status.setEnabled(false);
            holder.hydrogen_engine_lease_record_item_status.setBackground(new ColorDrawable(Color.TRANSPARENT));
            holder.hydrogen_engine_lease_record_item_status.setText("已更换");
            // Color.GREEN replaces the state-dependent color list with one fixed color, so the if
            // branch must restore the saved ColorStateList when a holder is reused.
            holder.hydrogen_engine_lease_record_item_status.setTextColor(Color.GREEN);
        }
    }
    /**
     * 点击事件
     */
    private void notifyItemClick(int position, View view) {
        // The listener is called without a null check, so setOnItemClickListener must run before
        // the first tap on an enabled status view.
        this.itemClickListener.onItemClick(view, position);
    }

    /**
     * 绑定控件
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.hydrogen_engine_lease_record_item_titlt)
        public TextView hydrogen_engine_lease_record_item_titlt;
        @BindView(R.id.hydrogen_engine_lease_record_item_status)
        public TextView hydrogen_engine_lease_record_item_status;
        /**
         * Captured in the constructor before any bind changes them, so these hold the layout's own
         * look for the status view.
         */
        private Drawable defaultStatusBackground;
        private ColorStateList defaultStatusTextColors;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Must come after ButterKnife.bind, which assigns the status view read here.
            defaultStatusBackground = hydrogen_engine_lease_record_item_status.getBackground();
            defaultStatusTextColors = hydrogen_engine_lease_record_item_status.getTextColors();
        }
    }
    public void setOnItemClickListener(OnItemClickListener click){
        this.itemClickListener = click;
    }

}
