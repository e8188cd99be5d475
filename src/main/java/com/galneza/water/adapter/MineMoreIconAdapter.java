package com.galneza.water.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;
import com.galneza.water.bean.ShopInitUserBean;
import com.galneza.water.utils.Glide.GlideUtil;
import com.galneza.water.utils.OnItemClickListener;

import java.util.List;

//the Adapter class
public class MineMoreIconAdapter extends RecyclerView.Adapter<MineMoreIconAdapter.ViewHolder> {
    //the list of icon entries to show
    public List<ShopInitUserBean.DataShopInitUserDTO.DataDTO.ListDTO> items;
    //used to load the icons
    public Context context;
    //notified when an entry is clicked
    public OnItemClickListener itemClickListener;
    //Provide a suitable constructor (depends on the kind of dataset)
    public MineMoreIconAdapter(List<ShopInitUserBean.DataShopInitUserDTO.DataDTO.ListDTO> items, Context context) {
        // The list is stored as given, not copied, so later changes by the caller reach the screen
        // only after a notify call.
        this.items = items;
        this.context = context;
    }
    //Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // items must not be null: a null list throws here as soon as the layout manager asks for
        // the count.
        return items.size();
    }
    //Method executed when the ViewHolder instance is created.
    //In this case, the objective is inflate the layout showed on each element os RecyclerView
    @Override
    public MineMoreIconAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mine_more_icon, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }
    //access to each of the elements inside the inflated layout.
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_mine_more_icon_tv) public TextView  item_mine_more_icon_tv;
        @BindView(R.id.item_mine_more_icon_iv) public ImageView  item_mine_more_icon_iv;

        public ViewHolder(View view) {
            super(view);
            // Binding runs in the constructor so both fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MineMoreIconAdapter.ViewHolder holder, final int position) {
        // Each entry must have a non-null title, because the text is read through getTitle().
        holder.item_mine_more_icon_tv.setText(items.get(position).getTitle().getText());
        // Local entries load getIcon() directly; all others load getSrc() appended to a fixed
        // host.
        if(items.get(position).isLocRes()){
            GlideUtil.ShowImage(context,items.get(position).getIcon(),holder.item_mine_more_icon_iv);
        }else{
            // The host and src are joined with no separator, so src must start with "/", e.g.
            // "/a.png".
            GlideUtil.ShowImage(context ,System.getProperty("water.cdnAppUrl", "https://cdn.app.example") +items.get(position).getSrc(),holder.item_mine_more_icon_iv);
        }
        // setOnItemClickListener must be called before the first click, since the listener is used
        // without a null check.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override public void onClick(View v) {
                itemClickListener.onItemClick(v,position);
            }
        });

    }
    public void setOnItemClickListener(OnItemClickListener ic)
    {
        this.itemClickListener = ic;
    }
}
