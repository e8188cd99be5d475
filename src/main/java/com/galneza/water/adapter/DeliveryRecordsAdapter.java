/*
 * Lists water delivery records, one row per DeliveryRecordsDataDTO, with status, product, courier,
 * quantity, payment, creation time and confirmation code. onBindViewHolder uses send_status to
 * pick the status label and to decide which of the courier line, call icon, code and evaluate
 * button are visible, then fills the text fields. Clicks on the row container, the evaluate button
 * and the call icon pass through small private handlers to the single onItemClickListener with the
 * row index. The listener must be set before any tap and must tell actions apart by the view.
 */
package com.galneza.water.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.DeliveryRecordsBean;
import com.galneza.water.utils.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DeliveryRecordsAdapter extends RecyclerView.Adapter<DeliveryRecordsAdapter.ViewHolder> {
    public List<DeliveryRecordsBean.DataDTO.DeliveryRecordsDataDTO> dataList;
    public Context context;
    public String id;

    public DeliveryRecordsAdapter(List<DeliveryRecordsBean.DataDTO.DeliveryRecordsDataDTO> list, Context context,
                                  String id) {
        this.dataList = list;
        this.id = id;
        this.context = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_records, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Listeners are attached again on every bind because holders are recycled. Each lambda
        // captures the index i as it was at bind time.
        holder.item_delivery_records_cl.setOnClickListener(view -> {
            onItemContainerClick(i, view);
        });

        holder.item_delivery_records_evaluate.setOnClickListener(view -> {
            onEvaluateClick(i, view);
        });
        holder.item_delivery_records_call_phone.setOnClickListener(view -> {
            onCallPhoneClick(i, view);
        });
        // Status 0 shows the pending-delivery label and hides the courier line, call icon, code,
        // code tip and evaluate button.
        if (dataList.get(i).getSend_status() == 0) {
            holder.item_delivery_records_status.setText("待配送");
            holder.item_delivery_records_person.setVisibility(View.GONE);
            holder.item_delivery_records_call_phone.setVisibility(View.GONE);
            holder.item_delivery_records_code.setVisibility(View.GONE);
            holder.item_delivery_records_code_tip.setVisibility(View.GONE);
            holder.item_delivery_records_evaluate.setVisibility(View.GONE);
        } else if (dataList.get(i).getSend_status() == 1) {
            // Status 1 is the only state that shows the call icon and the confirmation code with
            // its tip.
            holder.item_delivery_records_status.setText("配送中");
            holder.item_delivery_records_person.setVisibility(View.VISIBLE);
            holder.item_delivery_records_call_phone.setVisibility(View.VISIBLE);
            holder.item_delivery_records_code.setVisibility(View.VISIBLE);
            holder.item_delivery_records_code_tip.setVisibility(View.VISIBLE);
            holder.item_delivery_records_evaluate.setVisibility(View.GONE);
        } else if (dataList.get(i).getSend_status() == 2) {
            // Status 2 shows the evaluate button and the courier line but hides the call icon and
            // the code.
            holder.item_delivery_records_status.setText("待评价");
            holder.item_delivery_records_person.setVisibility(View.VISIBLE);
            holder.item_delivery_records_call_phone.setVisibility(View.GONE);
            holder.item_delivery_records_evaluate.setVisibility(View.VISIBLE);
            holder.item_delivery_records_code.setVisibility(View.GONE);
            holder.item_delivery_records_code_tip.setVisibility(View.GONE);
        } else {
            // Any other status, including negative or unknown values, lands here and is shown as
            // completed, with only the courier line visible.
            holder.item_delivery_records_status.setText("已完成");
            holder.item_delivery_records_person.setVisibility(View.VISIBLE);
            holder.item_delivery_records_code.setVisibility(View.GONE);
            holder.item_delivery_records_code_tip.setVisibility(View.GONE);
            holder.item_delivery_records_call_phone.setVisibility(View.GONE);
            holder.item_delivery_records_evaluate.setVisibility(View.GONE);
        }
        holder.item_delivery_records_title.setText(dataList.get(i).getWatercate().getName());
        // An empty or null courier name leaves just the label. Otherwise the name and mobile are
        // joined by one space, so name "N" and mobile "M" give "配送员：N M".
        if (TextUtils.isEmpty(dataList.get(i).getDelivery().getName())) {
            holder.item_delivery_records_person.setText("配送员：");
        } else {
            holder.item_delivery_records_person.setText("配送员：" + dataList.get(i).getDelivery().getName() + " " + dataList.get(i).getDelivery().getMobile());
        }
        // Quantity and unit are joined without a space, so num 2 with unit "pcs" shows
        // "配送数量：2pcs".
        holder.item_delivery_records_num.setText("配送数量：" + dataList.get(i).getNum() + dataList.get(i).getWatercate().getUnit());
        holder.item_delivery_records_money.setText("支付：" + dataList.get(i).getMoney() + "元");
        // A new SimpleDateFormat is made on each bind, using the device's default time zone, so
        // the same record can show different times in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime is in seconds. Multiplying by 1000L makes the product a long before Date
        // takes milliseconds, so the result cannot overflow int; 1,600,000,000 becomes
        // 1,600,000,000,000.
        String date = sdf.format(new Date(dataList.get(i).getCreatetime() * 1000L));
        holder.item_delivery_records_date.setText("创建时间：" + date);

        // The code text is set for every status, even while the view is hidden, so a recycled row
        // never keeps another record's code.
        holder.item_delivery_records_code.setText(dataList.get(i).getConfirm_code());
    }

    private void onCallPhoneClick(int i, View view) {
        // This handler and the two below forward in the same way and differ only in which view
        // triggers them.
        onItemClickListener.onItemClick(view, i);

    }

    private void onItemContainerClick(int i, View view) {
        onItemClickListener.onItemClick(view, i);
    }

    private void onEvaluateClick(int i, View view) {
        onItemClickListener.onItemClick(view, i);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * This stays null until setOnItemClickListener is called, and a click before that throws
     * NullPointerException in the handlers above.
     */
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

        @BindView(R.id.item_delivery_records_cl)
        public ConstraintLayout item_delivery_records_cl;
        @BindView(R.id.item_delivery_records_money)
        public TextView item_delivery_records_money;
        @BindView(R.id.item_delivery_records_person)
        public TextView item_delivery_records_person;
        @BindView(R.id.item_delivery_records_num)
        public TextView item_delivery_records_num;
        @BindView(R.id.item_delivery_records_status)
        public TextView item_delivery_records_status;
        @BindView(R.id.item_delivery_records_title)
        public TextView item_delivery_records_title;
        @BindView(R.id.item_delivery_records_date)
        public TextView item_delivery_records_date;
        @BindView(R.id.item_delivery_records_code_tip)
        public TextView item_delivery_records_code_tip;
        @BindView(R.id.item_delivery_records_code)
        public TextView item_delivery_records_code;
        @BindView(R.id.item_delivery_records_evaluate)
        public TextView item_delivery_records_evaluate;
        @BindView(R.id.item_delivery_records_call_phone)
        public ImageView item_delivery_records_call_phone;


    }
}
