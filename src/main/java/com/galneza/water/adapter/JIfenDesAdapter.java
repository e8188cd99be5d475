/*
 * RecyclerView adapter that shows score records, each row with a memo, a creation time and a score
 * text. onBindViewHolder casts each element to a ScoreListBean. It colors the score by whether its
 * text contains a plus sign, and hides the source label when the record's family pid is "0".
 */
package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.IntegralCenterActivityBean2;

import java.util.List;

/*
* 积分详情记录
* */
public class JIfenDesAdapter extends RecyclerView.Adapter<JIfenDesAdapter.ViewHolder> {
    /**
     * Elements must be IntegralCenterActivityBean2 ScoreListBean objects; any other type fails the
     * cast in onBindViewHolder.
     */
    public List<?> items;
    public Context context;

    public JIfenDesAdapter(List<?> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jifen_des, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IntegralCenterActivityBean2.DataBean.ScoreListBean scoreListBean = (IntegralCenterActivityBean2.DataBean.ScoreListBean) items.get(position);
        holder.tvTitle.setText(scoreListBean.getMemo());
        holder.tvTime.setText(scoreListBean.getCreatetime());
        holder.tvJifen.setText(scoreListBean.getScore());
        // getScore is a String, shown as is, e.g. "+5" gets theme_color while "-3" or "5" gets
        // color_666666; both branches set a color, so a reused row is reset.
        if (scoreListBean.getScore().contains("+")) {
            holder.tvJifen.setTextColor(context.getResources().getColor(R.color.theme_color));
        } else {
            holder.tvJifen.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
        // Calling equals on the literal "0" means a null family pid causes no exception; a null
        // pid, like any value other than "0", shows the label.
        if ("0".equals(scoreListBean.getFamily_pid())) {
            holder.tvFrom.setVisibility(View.GONE);
        } else {
            holder.tvFrom.setVisibility(View.VISIBLE);
        }


    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_from)
        public TextView tvFrom;
        @BindView(R.id.tv_jifen)
        public TextView tvJifen;
        @BindView(R.id.ll_item)
        public LinearLayout llItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
