/*
 * Shows a full-screen popup listing coupon package entries and lets the user buy one. Tapping an
 * entry marks it as the only selected item and records its id, name and price in fields. It then
 * creates a DialogPayWay for that price. When that dialog reports back, its first value is
 * forwarded as the pay type, together with the stored entry details, through VoucherCallback. The
 * popup shows itself from the constructor and swallows touches on its root.
 */
package com.galneza.water.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galneza.water.R;

import com.galneza.water.adapter.DialogWaterDeliveryPackageAdapter;
import com.galneza.water.bean.CouponListBean;

import java.util.List;

public class DialogDeliveryVoucherHint extends PopupWindow {

    @BindView(R.id.water_delivery_package_dialog_rv)
    public RecyclerView water_delivery_package_dialog_rv;
    @BindView(R.id.water_delivery_package_dialog_close)
    public ImageView water_delivery_package_dialog_close;

    public DialogWaterDeliveryPackageAdapter adapter;
    /**
     * Overwritten on each tap and read only when the pay-way callback fires, so a later tap
     * changes what an earlier pay dialog would report.
     */
    public String id, name, price;
    public String payType = "1";

    public DialogDeliveryVoucherHint(Context context, List<CouponListBean.DataDTO.DataDTO2> dataDTO2s, VoucherCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_delivery_package_hint, null);
        //绑定
        ButterKnife.bind(this, rootView);
        water_delivery_package_dialog_rv.setLayoutManager(new LinearLayoutManager(context));
        adapter=new DialogWaterDeliveryPackageAdapter(dataDTO2s,context);
        water_delivery_package_dialog_rv.setAdapter(adapter);
        // Clears every entry's flag first, so that at most one entry is flagged after the tapped
        // one is set.
        adapter.setItemClickListener((view, position)->{
            for (CouponListBean.DataDTO.DataDTO2 dataDTO2 : dataDTO2s) {
                dataDTO2.setSelect(false);
            }
            adapter.notifyDataSetChanged();
            dataDTO2s.get(position).setSelect(true);
            // Concatenating with an empty string turns each value into a String whatever its type,
            // and a null becomes "null".
            id=""+dataDTO2s.get(position).getId();
            name=""+dataDTO2s.get(position).getName();
            price=""+dataDTO2s.get(position).getPrice();
            // Only s1 is used, as the pay type; the other two values are ignored, and this popup
            // stays open afterwards.
            new DialogPayWay(context, price, (s1, s2, s3) -> {
                callback.onConfirm(s1,id,name,price);
            });
        });
        water_delivery_package_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //设置布局
        this.setContentView(rootView);
        //设置宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        //设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        //动画
        this.setAnimationStyle(R.style.dialog_anim_bottom);
        //设置显示位置
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Consuming every touch on the root keeps taps from passing through the dimmed overlay.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Carries the pay type from the pay-way dialog plus the tapped entry's id, name and price as
     * strings.
     */
    public interface VoucherCallback {
        void onConfirm(String payType, String id, String name, String price);
    }
}
