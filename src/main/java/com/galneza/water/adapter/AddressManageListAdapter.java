/*
 * Shows a list of saved addresses in a RecyclerView, one row per entry of dataList.
 * onCreateViewHolder inflates item_address_manage, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder fills the row from an AddressListBean. Clicks on the delete icon,
 * the edit text and the whole row all go to one shared OnItemClickListener, which must tell them
 * apart by the clicked view. setOnItemClickListener has to be called before any row is clicked.
 */
package com.galneza.water.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.AddressManageListActivityBean;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class AddressManageListAdapter extends RecyclerView.Adapter<AddressManageListAdapter.ViewHolder> {
    /**
     * This list is typed as List<?>, but every element is cast to
     * AddressManageListActivityBean.DataBean.AddressListBean when bound, so any other element type
     * fails with ClassCastException.
     */
    public List<?> dataList;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public AddressManageListAdapter(List<?> list, Context context) {
        this.dataList = list;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AddressManageListActivityBean.DataBean.AddressListBean data = (AddressManageListActivityBean.DataBean.AddressListBean) dataList.get(position);
        // The default tag shows only when is_default is the string "1". Any other value, including
        // null, hides it with GONE so it takes no space.
        if ("1".equals(data.getIs_default())) {
            holder.tvMoren.setVisibility(View.VISIBLE);
        } else {
            holder.tvMoren.setVisibility(View.GONE);
        }
        // The leading empty string forces string concatenation. An address "North" with detail
        // "Room 3" shows as "NorthRoom 3", with no separator.
        holder.tvAddress.setText("" + data.getAddress() + data.getAddress_detail());
        holder.tvNamePhone.setText(data.getName() + "  " + data.getMobile());
        //删除
        holder.btnIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so if items move without a
                // rebind, the callback gets the old index.
                onItemClickListener.onItemClick(v, position);
            }
        });
        //编辑
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
        //整体编辑
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows dataList directly, so changes to that list need a notify call
        // before the RecyclerView sees them.
        return dataList.size();
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_moren)
        public TextView tvMoren;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_name_phone)
        public TextView tvNamePhone;
        @BindView(R.id.btn_Iv_del)
        public ImageView btnIvDel;
        @BindView(R.id.btn_edit)
        public TextView btnEdit;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
