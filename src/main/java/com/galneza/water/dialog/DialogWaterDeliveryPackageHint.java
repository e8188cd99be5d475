/*
 * The package popup turns each package into a list row for the adapter, which takes only
 * coupon-row objects. It shows the rows in a vertical list and opens the payment-method popup when
 * a row is tapped. When a pay way is chosen, it closes itself and passes the pay type together
 * with the original package object to PackageCallback. The close button also dismisses it, while
 * taps on the dimmed backdrop are swallowed.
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
import com.galneza.water.bean.WaterDeliveryHomePackageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup listing the delivery packages; picking one opens the payment-method popup and hands the
 * package and the chosen pay way to the callback.
 */
public class DialogWaterDeliveryPackageHint extends PopupWindow {

    @BindView(R.id.water_delivery_package_dialog_rv)
    public RecyclerView water_delivery_package_dialog_rv;
    @BindView(R.id.water_delivery_package_dialog_close)
    public ImageView water_delivery_package_dialog_close;

    /**
     * Holds the list adapter built in the constructor. Its rows match the packages list by
     * position.
     */
    public DialogWaterDeliveryPackageAdapter adapter;

    public DialogWaterDeliveryPackageHint(Context context, List<WaterDeliveryHomePackageBean.DataDTO> packages, PackageCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.dialog_delivery_package_hint, null);
        //绑定
        ButterKnife.bind(this, rootView);
        // The adapter's rows show a name, remark and price, which a package has as a voucher does.
        List<CouponListBean.DataDTO.DataDTO2> rows = new ArrayList<>();
        // Rows are added in the same order as packages, one per package. The click handler below
        // depends on this when it maps a row position back to a package.
        for (WaterDeliveryHomePackageBean.DataDTO pack : packages) {
            CouponListBean.DataDTO.DataDTO2 row = new CouponListBean.DataDTO.DataDTO2();
            row.setName(pack.getName());
            row.setRemark(pack.getRemark());
            row.setPrice(pack.getPrice());
            rows.add(row);
        }
        water_delivery_package_dialog_rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DialogWaterDeliveryPackageAdapter(rows, context);
        water_delivery_package_dialog_rv.setAdapter(adapter);
        // The adapter position indexes straight into packages. Filtering or reordering rows
        // without doing the same to packages would pick the wrong package.
        adapter.setItemClickListener((view, position) -> {
            WaterDeliveryHomePackageBean.DataDTO pack = packages.get(position);
            // DialogPayWay shows itself when constructed, so no reference is kept. This popup
            // stays open underneath until a pay way is chosen, and only the pay type from that
            // callback is used.
            new DialogPayWay(context, pack.getPrice(), (payType, s2, s3) -> {
                // This popup closes first, and then the caller receives the pay type and the
                // original bean, not the row copy.
                dismiss();
                callback.onConfirm(payType, pack);
            });
        });
        water_delivery_package_dialog_close.setOnClickListener(v -> dismiss());
        //设置布局
        this.setContentView(rootView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The window is filled with black at alpha 0x50 (80 of 255), which dims whatever lies
        // behind the list.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.dialog_anim_bottom);
        this.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches that no child consumes are swallowed here, so the popup closes only
                // through the close button or after a purchase.
                return true;
            }
        });
    }

    public interface PackageCallback {
        /**
         * Called only after a pay way has been chosen in the follow-up popup. payType is the value
         * that popup reports.
         */
        void onConfirm(String payType, WaterDeliveryHomePackageBean.DataDTO pack);
    }
}
