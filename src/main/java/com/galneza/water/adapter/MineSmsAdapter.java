/*
 * Shows a list of message entries in a RecyclerView, one row per MineSmsBean item, with its name,
 * creation date and a status view whose visibility depends on the read time. onCreateViewHolder
 * inflates each row, and its holder binds the views through ButterKnife. onBindViewHolder fills
 * the row and routes its clicks through onRowClicked to the listener given to
 * setOnItemClickListener.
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
import com.galneza.water.bean.MineSmsBean;
import com.galneza.water.utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MineSmsAdapter extends  RecyclerView.Adapter<MineSmsAdapter.ViewHolder> {
    public List<MineSmsBean.MineSmsListItemBean> items;
    public Context context;
    public OnItemClickListener itemClickListener;

    public MineSmsAdapter(List<MineSmsBean.MineSmsListItemBean> items, Context context) {
        this.items = items;
        this.context = context;

    }

    /**
     * setOnItemClickListener must be called before any row is clicked; there is no null check here.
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
                .inflate(R.layout.item_mine_sms, parent, false);

        MineSmsAdapter.ViewHolder vh = new MineSmsAdapter.ViewHolder(v);
        return vh;
    }

    public void setOnItemClickListener(OnItemClickListener ic)
    {
        this.itemClickListener = ic;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_sms_item_title) public TextView mine_sms_item_title;
        @BindView(R.id.mine_sms_item_date) public TextView mine_sms_item_date;
        @BindView(R.id.mine_sms_item_content) public TextView mine_sms_item_content;
        @BindView(R.id.mine_sms_item_status) public View mine_sms_item_status;



        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The lambda keeps the position from this bind call, so a click reports the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(v -> onRowClicked(position,v));
        holder.mine_sms_item_title.setText(items.get(position).getName());
        // createtime is in seconds, and casting to long before multiplying avoids int overflow:
        // 1,700,000,000 × 1000 exceeds the int range, while 86400 becomes 86,400,000 milliseconds.
        // The format uses the device's default time zone.
        holder.mine_sms_item_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date((long)items.get(position).getCreatetime() * 1000)));
        // A positive readtime hides the status view and zero or below shows it; both branches set
        // visibility because a recycled holder keeps the last row's state.
        if(items.get(position).getReadtime() >0){
            holder.mine_sms_item_status.setVisibility(View.GONE);
        }else{
            holder.mine_sms_item_status.setVisibility(View.VISIBLE);
        }
    }
}
