/*
 * Renders lease records in a RecyclerView. onBindViewHolder writes the dealer, device, start date,
 * rent and deposit for the row. It then uses the status code to choose the end date, remaining
 * days, status text and visibility of the more-records link. Record times are epoch seconds, shown
 * as yyyy-MM-dd dates and turned into a remaining-day count by getRemainingDays. Tapping the
 * more-records link forwards the row view and its bind-time position to the listener set through
 * setOnRecordClickListener.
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
import com.galneza.water.bean.LeaseRecordBean;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.OnRecordClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HydrogenEngineLeaseRecordAdapter extends RecyclerView.Adapter<HydrogenEngineLeaseRecordAdapter.ViewHolder>{

    public List<LeaseRecordBean.DataHydrogenEngineLeaseRecordDTO> items;
    public Context context;
    /**
     * Must be set before the more-records link is tapped, since notifyRecordClick calls it without
     * a null check.
     */
    public OnRecordClickListener onRecordClickListener;

    public HydrogenEngineLeaseRecordAdapter(List<LeaseRecordBean.DataHydrogenEngineLeaseRecordDTO> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // These lines run outside the try below, so a record without agent or goods throws out of
        // the bind.
        holder.item_hydrogen_engine_lase_record_name.setText("经销商："+items.get(position).getAgent().getUsername()+"-"+items.get(position).getAgent().getMobile());
        holder.item_hydrogen_engine_lase_record_address.setText("设备名称："+items.get(position).getGoods().getName());
        // Updatetime is in seconds; multiplying by 1000L in long arithmetic gives milliseconds,
        // formatted in the device's default time zone.
        holder.item_hydrogen_engine_lase_record_start_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(position).getUpdatetime()*1000L)));
        holder.item_hydrogen_engine_lase_record_price.setText("租赁金额："+items.get(position).getTotal_money());
        holder.item_hydrogen_engine_lase_deposit_price.setText("押金金额："+items.get(position).getDeposit());
        // Exceptions from the status branches are caught, so the upkeep label and click handler
        // below still get set.
        try {
            // Status 0 has no timing yet, so all three time fields show the not-timed label and
            // the link is hidden. Any code other than 0, 1 or 2 sets none of these views, so they
            // keep what a reused holder last showed.
            if (items.get(position).getStatus() == 0) {
                holder.item_hydrogen_engine_lase_record_end_date.setText("未计时");
                holder.item_hydrogen_engine_lase_record_low_date.setText("未计时");
                holder.item_hydrogen_engine_lase_record_low_status.setText("未计时");
                holder.item_hydrogen_engine_lase_record_record_more.setVisibility(View.GONE);
            } else if (items.get(position).getStatus() == 1) {

                // Status 1 shows the end date and remaining days. The link is made visible again
                // because a holder reused after a status-0 row would still have it hidden.
                holder.item_hydrogen_engine_lase_record_end_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(position).getEndtime() * 1000L)));
                holder.item_hydrogen_engine_lase_record_low_date.setText(getRemainingDays(items.get(position).getEndtime()));
                holder.item_hydrogen_engine_lase_record_low_status.setText("生效中");
                holder.item_hydrogen_engine_lase_record_low_date.setVisibility(View.VISIBLE);
                holder.item_hydrogen_engine_lase_record_record_more.setVisibility(View.VISIBLE);
            } else if (items.get(position).getStatus() == 2) {
                // Status 2 shows the end date, then overwrites the remaining-day text with the
                // expired label.
                holder.item_hydrogen_engine_lase_record_end_date.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(items.get(position).getEndtime() * 1000L)));
                holder.item_hydrogen_engine_lase_record_low_date.setText(getRemainingDays(items.get(position).getEndtime()));
                holder.item_hydrogen_engine_lase_record_low_status.setText("已到期");
                holder.item_hydrogen_engine_lase_record_low_date.setText("已到期");
                holder.item_hydrogen_engine_lase_record_low_date.setVisibility(View.VISIBLE);
                holder.item_hydrogen_engine_lase_record_record_more.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }

        // An empty upkeep list gives the no-records label, otherwise the view-more label. This
        // text is set even when status 0 has hidden the link.
        if (items.get(position).getUpkeep().isEmpty()){
            holder.item_hydrogen_engine_lase_record_record_more.setText("暂无记录");
        }else {
            holder.item_hydrogen_engine_lase_record_record_more.setText("查看更多维保记录");
        }
        // The tap forwards the bind-time position through notifyRecordClick.
        holder.item_hydrogen_engine_lase_record_record_more.setOnClickListener(v -> notifyRecordClick(position,v));
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hydrogen_engine_lease_record, parent, false);
        return new ViewHolder(v);
    }

    //设置点击事件的方法
    public void setOnRecordClickListener(OnRecordClickListener listener) {
        onRecordClickListener=listener;
    }

    //定义传递点击事件的方法
    private void notifyRecordClick(int position,View view) {
        // From this adapter the third argument is always -1.
        onRecordClickListener.onRecordClick(view, position, -1);
    }
    /**
     * Returns the whole days from now until endTime, both in epoch seconds, as the remaining-days
     * text.
     */
    public final String getRemainingDays(long endTime) {
        // 获取当前时间
        long currentTime = System.currentTimeMillis()/1000;

        // 计算时间差（单位：秒）
        long remainingTime = endTime - currentTime;

        // For a gap that is not negative, splits the whole days into 30-day months and leftover
        // days and logs the figures; 75 days gives 2 and 15.
        if (remainingTime >= 0) {
            int month=0;
            int niao=0;
            // 转换为天
            double remaingTimeNiao = remainingTime / (60 * 60 * 24);
            int daysInt = (int) Math.floor(remaingTimeNiao);
            month = (int) Math.floor(((double)daysInt)/30);
            niao =daysInt%30;
            LogUtils.log("时间：",endTime+"___"+currentTime+"___"+remainingTime+"___"+remaingTimeNiao+"___"+niao+"___"+month+"___");
            String resultString="";
            if (month>0){
                resultString =month+"月";
            }
            if (niao>0){
                resultString=resultString+niao+"天";
            }
        }
        // The cast applies to remainingTime before the division by 86400 seconds, and the division
        // truncates toward zero. A gap of 200000 s gives 2 days, and -100000 s gives -1.
        return "剩余"+(int)remainingTime/(60 * 60 * 24)+"天";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hydrogen_engine_lase_record_low_date)
        public TextView item_hydrogen_engine_lase_record_low_date;
        @BindView(R.id.item_hydrogen_engine_lase_record_start_date)
        public TextView item_hydrogen_engine_lase_record_start_date;
        @BindView(R.id.item_hydrogen_engine_lase_record_end_date)
        public TextView item_hydrogen_engine_lase_record_end_date;
        @BindView(R.id.item_hydrogen_engine_lase_record_low_status)
        public TextView item_hydrogen_engine_lase_record_low_status;
        @BindView(R.id.item_hydrogen_engine_lase_record_name)
        public TextView item_hydrogen_engine_lase_record_name;
        @BindView(R.id.item_hydrogen_engine_lase_record_address)
        public TextView item_hydrogen_engine_lase_record_address;
        @BindView(R.id.item_hydrogen_engine_lase_record_price)
        public TextView item_hydrogen_engine_lase_record_price;
        @BindView(R.id.item_hydrogen_engine_lase_record_record_more)
        public TextView item_hydrogen_engine_lase_record_record_more;
        @BindView(R.id.item_hydrogen_engine_lase_deposit_price)
        public TextView item_hydrogen_engine_lase_deposit_price;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
