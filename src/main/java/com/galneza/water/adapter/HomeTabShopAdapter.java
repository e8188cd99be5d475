/*
 * Feeds shop items into a RecyclerView. Each row inflates item_home_list_shop and binds its views
 * through ButterKnife. onBindViewHolder then fills the image, title, sales and stock line, and
 * price from the item at that position. A click on a row passes its bind-time position to the
 * listener given through setOnItemClickListener, which must be set before any row is clicked.
 */
package com.galneza.water.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.HomeTabRvBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.view.RoundImageView;

import java.util.List;

public class HomeTabShopAdapter extends RecyclerView.Adapter<HomeTabShopAdapter.ViewHolder> {

    /**
     * Typed as a wildcard list, but every element must be a DataDataHomeTabRvDTODTO, because
     * onBindViewHolder casts each element to it.
     */
    public List<?> items;
    public Context context;
    public OnItemClickListener onItemClickListener;
    public String imageUrl="";

    public HomeTabShopAdapter(List<?> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_list_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeTabRvBean.DataHomeTabRvDTO.DataDataHomeTabRvDTODTO data = (HomeTabRvBean.DataHomeTabRvDTO.DataDataHomeTabRvDTODTO) items.get(position);
        imageUrl="";
        // An empty or null spu_id means the image is a relative path, so it is prefixed with the
        // base from the water.cdnUrl system property or its default. For example, image "/a.png"
        // becomes base + "/a.png". Otherwise the image value is used unchanged.
        if(TextUtils.isEmpty(data.getSpu_id())){
            imageUrl=System.getProperty("water.cdnUrl", "https://cdn.example")+data.getImage();
        }else {
            imageUrl=data.getImage();
        }
        GlideUtil.ShowImages(context, imageUrl, holder.ivBg);
        holder.tvTitle.setText(data.getTitle());
        holder.tvNum.setText("已售:"+data.getSales()+" | 库存:"+data.getStock());
        // Shows the first entry of the price list with a yuan suffix; an empty price list throws
        // here.
        holder.tvJifen.setText(data.getPrice().get(0)+"元");

        // The handler keeps the position from bind time and calls the listener without a null
        // check.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过外部传递的回调来处理点击事件
                onItemClickListener.onItemClick(v, position);
            }
        });
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_home_list_shop)
        public RoundImageView ivBg;
        @BindView(R.id.tv_title_home_list_shop)
        public TextView tvTitle;
        @BindView(R.id.tv_jifen_home_list_shop)
        public TextView tvJifen;
        @BindView(R.id.tv_num_home_list_shop)
        public TextView tvNum;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener=listener;
    }


}
