/*
 * Shows one delivery order. The order id from the launching intent drives a token-authenticated
 * JSON request, the parsed reply is kept in detail, and showDetail writes it into views that
 * ButterKnife binds. The order's send status decides which delivery and evaluation sections and
 * buttons appear, and which label goes in the title. The call and evaluate buttons read detail, so
 * they assume a load has already succeeded. A String posted on the updateDeliveryRecords event
 * channel starts a fresh load that repaints every view.
 */
package com.galneza.water.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.DeliveryRecordsDetailedBean;
import com.galneza.water.utils.ToastUtils;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import per.wsj.library.AndRatingBar;

public class DeliveryRecordsDetailedActivity extends BaseActivity {
    @BindView(R.id.delivery_records_detailed_change_water_num)
    public TextView delivery_records_detailed_change_water_num;
    @BindView(R.id.delivery_records_detailed_delivery_call_phone)
    public ImageView delivery_records_detailed_delivery_call_phone;
    @BindView(R.id.delivery_records_detailed_delivery_cl)
    public ConstraintLayout delivery_records_detailed_delivery_cl;
    @BindView(R.id.delivery_records_detailed_delivery_name)
    public TextView delivery_records_detailed_delivery_name;
    @BindView(R.id.delivery_records_detailed_delivery_phone)
    public TextView delivery_records_detailed_delivery_phone;
    @BindView(R.id.delivery_records_detailed_detailed_actual_money)
    public TextView delivery_records_detailed_detailed_actual_money;
    @BindView(R.id.delivery_records_detailed_detailed_buy_num)
    public TextView delivery_records_detailed_detailed_buy_num;
    @BindView(R.id.delivery_records_detailed_detailed_delivery)
    public TextView delivery_records_detailed_detailed_delivery;
    @BindView(R.id.delivery_records_detailed_detailed_deposit)
    public TextView delivery_records_detailed_detailed_deposit;
    @BindView(R.id.delivery_records_detailed_detailed_end_date)
    public TextView delivery_records_detailed_detailed_end_date;
    @BindView(R.id.delivery_records_detailed_detailed_name)
    public TextView delivery_records_detailed_detailed_name;
    @BindView(R.id.delivery_records_detailed_detailed_name_order_num)
    public TextView delivery_records_detailed_detailed_name_order_num;
    @BindView(R.id.delivery_records_detailed_detailed_remarks)
    public TextView delivery_records_detailed_detailed_remarks;
    @BindView(R.id.delivery_records_detailed_detailed_start_date)
    public TextView delivery_records_detailed_detailed_start_date;
    @BindView(R.id.delivery_records_detailed_detailed_title)
    public TextView delivery_records_detailed_detailed_title;
    @BindView(R.id.delivery_records_detailed_detailed_user_address)
    public TextView delivery_records_detailed_detailed_user_address;
    @BindView(R.id.delivery_records_detailed_detailed_user_name)
    public TextView delivery_records_detailed_detailed_user_name;
    @BindView(R.id.delivery_records_detailed_detailed_water_card_money)
    public TextView delivery_records_detailed_detailed_water_card_money;
    @BindView(R.id.delivery_records_detailed_evaluate_cl)
    public ConstraintLayout delivery_records_detailed_evaluate_cl;
    @BindView(R.id.delivery_records_detailed_evaluate_comment)
    public TextView delivery_records_detailed_evaluate_comment;
    @BindView(R.id.delivery_records_detailed_evaluate_evaluate)
    public TextView delivery_records_detailed_evaluate_evaluate;
    @BindView(R.id.delivery_records_detailed_evaluate_service_rating)
    public AndRatingBar delivery_records_detailed_evaluate_service_rating;
    @BindView(R.id.delivery_records_detailed_evaluate_time_rating)
    public AndRatingBar delivery_records_detailed_evaluate_time_rating;
    @BindView(R.id.delivery_records_detailed_evaluate_water_rating)
    public AndRatingBar delivery_records_detailed_evaluate_water_rating;
    @BindView(R.id.delivery_records_detailed_top)
    public RelativeLayout delivery_records_detailed_top;

    /**
     * Last successfully parsed order data; it is null until the first load succeeds and is
     * replaced wholesale by each later success.
     */
    public DeliveryRecordsDetailedBean.DataDTO detail;
    /**
     * Order id taken from the intent extra "id" and sent as order_id on every load.
     */
    public String orderId;
    /**
     * Every branch of showDetail sets this before the title is built, so the empty default never
     * reaches the title once data has loaded.
     */
    public String statusText = "";
    @Override
    public int setBaseView() {
        return R.layout.activity_delivery_records_detailed;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化控件
        ButterKnife.bind(this);
        initViews();

        // Pushes the 44dp top bar down by the status bar's height so it sits below the status bar.
        // This uses delivery_records_detailed_top, so it has to follow ButterKnife.bind.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this); // 状态栏高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LoginUtils.dp2px(44f, this));
        params.setMargins(0, statusBarHeight, 0, 0);
        delivery_records_detailed_top.setLayoutParams(params);

        orderId = getIntent().getStringExtra("id");
        // A missing or empty id ends the screen. The return keeps the listeners, the request and
        // the event observer from being set up, because finish alone does not stop the rest of
        // onCreate.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }
        findViewById(R.id.delivery_records_detailed_go_back).setOnClickListener(this::goBack);
        findViewById(R.id.delivery_records_detailed_delivery_call_phone).setOnClickListener(this::callDeliverer);
        delivery_records_detailed_evaluate_evaluate.setOnClickListener(this::openEvaluate);
        loadDetail();
        // The observer is tied to this activity's lifecycle, so reloads stop once the activity is
        // destroyed.
        LiveEventBus.get().with("updateDeliveryRecords", String.class).observe(this, this::onRecordsUpdated);
    }

    /**
     * Opens the dialer with the deliverer's number filled in but does not place the call, so no
     * call permission is needed. It reads detail, which is non-null only after a successful load.
     */
    private void callDeliverer(View view) {
        String mobile = detail.getDelivery().getMobile();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /**
     * Passes the numeric order id as a string under the same "id" key that this activity reads in
     * onCreate.
     */
    private void openEvaluate(View view) {
        startActivity(new Intent(this, DeliveryRecordsEvaluateActivity.class)
                .putExtra("id", detail.getId() + ""));
    }

    private void goBack(View view) {
        finish();
    }

    /**
     * The posted payload is ignored; any post on the channel triggers a reload.
     */
    private void onRecordsUpdated(String s) {
        loadDetail();
    }

    /**
     * Sends token and order_id as a JSON body, and the reply code picks one of three outcomes.
     * Success stores the data and repaints, an expired login sends the user to login, and any
     * other code shows the server's message. A transport failure only shows the network error
     * toast and leaves the current views as they were.
     */
    public final void loadDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getStr(Constants.TOKEN_KEY));
        map.put("order_id", orderId);

        HttpUtils.postJson(ApiUrls.orderInfoUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.net_error_hint));
            }

            @Override
            public void onSuccess(Response<String> response) {
                DeliveryRecordsDetailedBean bean = new Gson().fromJson(response.body(), DeliveryRecordsDetailedBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // detail must be assigned before showDetail runs, because showDetail reads
                    // only this field.
                    detail = bean.getData();
                    showDetail();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    LoginUtils.goLogin(DeliveryRecordsDetailedActivity.this.context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * Branches on send_status. Values 0, 1 and 2 each have their own branch, and every other value
     * falls to the completed branch, which also reads the comment object. For example, status 2
     * shows the delivery section and both buttons but hides the evaluation section. The shared
     * order fields are filled after the branch, so every status shows them.
     */
    public final void showDetail() {
        if (detail.getSend_status() == 0) {
            statusText = "待配送";
            delivery_records_detailed_delivery_call_phone.setVisibility(View.GONE);
            delivery_records_detailed_evaluate_evaluate.setVisibility(View.GONE);
            delivery_records_detailed_delivery_cl.setVisibility(View.GONE);
            delivery_records_detailed_evaluate_cl.setVisibility(View.GONE);
        } else if (detail.getSend_status() == 1) {
            statusText = "配送中";
            delivery_records_detailed_delivery_call_phone.setVisibility(View.VISIBLE);
            delivery_records_detailed_evaluate_evaluate.setVisibility(View.GONE);
            delivery_records_detailed_evaluate_cl.setVisibility(View.GONE);
            delivery_records_detailed_delivery_cl.setVisibility(View.VISIBLE);
            delivery_records_detailed_delivery_name.setText("配送员：" + detail.getDelivery().getName());
            delivery_records_detailed_delivery_phone.setText("联系电话：" + detail.getDelivery().getMobile());
        } else if (detail.getSend_status() == 2) {
            delivery_records_detailed_delivery_call_phone.setVisibility(View.VISIBLE);
            delivery_records_detailed_evaluate_evaluate.setVisibility(View.VISIBLE);
            statusText = "待评价";
            delivery_records_detailed_evaluate_cl.setVisibility(View.GONE);
            delivery_records_detailed_delivery_cl.setVisibility(View.VISIBLE);
            delivery_records_detailed_delivery_name.setText("配送员：" + detail.getDelivery().getName());
            delivery_records_detailed_delivery_phone.setText("联系电话：" + detail.getDelivery().getMobile());
        } else {
            statusText = "已完成";
            delivery_records_detailed_delivery_call_phone.setVisibility(View.GONE);
            delivery_records_detailed_evaluate_evaluate.setVisibility(View.GONE);
            delivery_records_detailed_delivery_cl.setVisibility(View.VISIBLE);
            delivery_records_detailed_evaluate_cl.setVisibility(View.VISIBLE);
            delivery_records_detailed_delivery_name.setText("配送员：" + detail.getDelivery().getName());
            delivery_records_detailed_delivery_phone.setText("联系电话：" + detail.getDelivery().getMobile());
            // Only this branch reads getComment(), so the ratings and the completion time come
            // from the comment attached to a completed order.
            delivery_records_detailed_evaluate_comment.setText(detail.getComment().getContent());
            delivery_records_detailed_evaluate_water_rating.setRating(detail.getComment().getGoods_level());
            delivery_records_detailed_evaluate_service_rating.setRating(detail.getComment().getService_level());
            delivery_records_detailed_evaluate_time_rating.setRating(detail.getComment().getSend_level());
            delivery_records_detailed_detailed_end_date.setVisibility(View.VISIBLE);
            // Times arrive in seconds, and multiplying by 1000L gives the milliseconds Date
            // expects as a long. For example, 1000 seconds becomes 1000000 ms. Only this branch
            // makes the completion time visible.
            delivery_records_detailed_detailed_end_date.setText("完成时间：" +
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(detail.getComment().getCreatetime() * 1000L)));
        }

        // The title is built here, after the branch has chosen statusText.
        delivery_records_detailed_detailed_title.setText("配送详情 (" + statusText + ")");
        delivery_records_detailed_detailed_user_name.setText(detail.getUser_name() + " " + detail.getUser_mobile());
        delivery_records_detailed_detailed_user_address.setText("地址：" + detail.getUser_address());
        delivery_records_detailed_detailed_name_order_num.setText("订单号：" + detail.getOrder_sn());
        delivery_records_detailed_detailed_name.setText(detail.getWatercate().getName());
        // Number and unit are joined with no space, so num 3 with unit U gives "3U".
        delivery_records_detailed_detailed_buy_num.setText(detail.getNum() + detail.getWatercate().getUnit());
        delivery_records_detailed_detailed_delivery.setText(detail.getSend_fee() + "元");
        delivery_records_detailed_detailed_deposit.setText(detail.getDeposit_fee() + "元");
        delivery_records_detailed_detailed_actual_money.setText(detail.getMoney() + "元");
        delivery_records_detailed_detailed_start_date.setText("下单时间：" +
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(detail.getCreatetime() * 1000L)));
        delivery_records_detailed_detailed_remarks.setText("留言：" + detail.getRemark());
        // The balance is shown as a bare number, without the currency suffix used on the three
        // fees above.
        delivery_records_detailed_detailed_water_card_money.setText(detail.getBalance_fee() + "");
        try {
            // Shows num minus deposit_num, so 5 and 2 give "3". If the computation throws, the
            // exception is swallowed and the text keeps its previous value.
            delivery_records_detailed_change_water_num.setText((detail.getNum() - detail.getDeposit_num()) + "");
        } catch (Exception e) {
        }
    }
}
