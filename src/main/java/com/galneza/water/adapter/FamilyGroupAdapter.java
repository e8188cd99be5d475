/*
 * Shows family group members in a RecyclerView using item_family_group rows. Each row gets a
 * circular avatar, the username, a role label picked from is_family, the join time, the score text
 * and a delete icon. Whether the delete icon shows depends on both the viewer's groupRole, set
 * through setGroupRole, and the member's is_family. Only the delete icon reports taps, passing the
 * row position to the OnItemClickListener.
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
import com.galneza.water.bean.FamilyGroupActivityBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

public class FamilyGroupAdapter extends RecyclerView.Adapter<FamilyGroupAdapter.ViewHolder> {
    public Context context;
    /**
     * Declared as List<?>, but each element is cast to FamilyGroupActivityBean.DataBean.ListBean
     * when bound, so any other type throws ClassCastException.
     */
    public List<?> dataList;

    public OnItemClickListener itemClickListener;
    /**
     * Read on every bind, so setGroupRole must run before rows bind or be followed by a notify
     * call; a null value is handled like any value other than "1".
     */
    public String groupRole;

    public FamilyGroupAdapter(List<?> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_family_group, parent, false));
    }

    @Override
    public void onBindViewHolder(FamilyGroupAdapter.ViewHolder holder, final int position) {
        FamilyGroupActivityBean.DataBean.ListBean bean = (FamilyGroupActivityBean.DataBean.ListBean) dataList.get(position);
        GlideUtil.ShowCircleImg(this.context, bean.getAvatar(), holder.ivHead);
        holder.tvName.setText(bean.getUsername());
        // Only when groupRole is "1" can ordinary members be removed
        if ("1".equals(groupRole)) {
            // For a viewer whose role is "1", the member with is_family "1" gets 组长 and an
            // INVISIBLE icon that still takes layout space. Every other member gets 组员 and a
            // visible icon.
            if ("1".equals(bean.getIs_family())) {
                holder.tvJibie.setText("组长");
                holder.btnIvDel.setVisibility(View.INVISIBLE);
            } else {
                holder.tvJibie.setText("组员");
                holder.btnIvDel.setVisibility(View.VISIBLE);
            }
        } else {
            if ("1".equals(bean.getIs_family())) {
                holder.tvJibie.setText("组长");
            } else {
                holder.tvJibie.setText("组员");
            }
            // Outside role "1", the icon is hidden on every row, whatever is_family holds.
            holder.btnIvDel.setVisibility(View.INVISIBLE);
        }
        holder.tvTime.setText(bean.getFamily_time());
        // Appends 积分 to the score; for example, total_score 120 shows as "120积分".
        holder.tvJifen.setText(bean.getTotal_score() + "积分");

        // The handler is attached even when the icon is INVISIBLE. An invisible view does not
        // receive touches, so only visible icons report a position, and a null itemClickListener
        // throws on such a tap.
        holder.btnIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });

    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        public ImageView ivHead;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_jibie)
        public TextView tvJibie;
        @BindView(R.id.tv_jifen)
        public TextView tvJifen;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;
        @BindView(R.id.btn_iv_del)
        public ImageView btnIvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
