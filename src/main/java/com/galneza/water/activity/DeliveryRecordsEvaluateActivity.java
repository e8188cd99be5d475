/*
 * Collects three star ratings and a required comment for one order and posts them to the
 * order-comment endpoint. onCreate binds the views, pushes the header below the status bar and
 * reads the order id from the launching intent, closing at once if it is missing. The submit
 * button checks the comment before submitEvaluate builds the request. On a success code the screen
 * posts an empty event on the "updateDeliveryRecords" channel so listeners can refresh, then
 * closes itself.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.bean.PublicBean;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import per.wsj.library.AndRatingBar;

/**
 * @描述      配送记录评价
 */
public class DeliveryRecordsEvaluateActivity extends BaseActivity
{
    @BindView(R.id.delivery_records_evaluate_top)
    public RelativeLayout delivery_records_evaluate_top;
    @BindView(R.id.delivery_records_evaluate_water_rating)
    public AndRatingBar delivery_records_evaluate_water_rating;
    @BindView(R.id.delivery_records_evaluate_time_rating)
    public AndRatingBar delivery_records_evaluate_time_rating;
    @BindView(R.id.delivery_records_evaluate_service_rating)
    public AndRatingBar delivery_records_evaluate_service_rating;
    @BindView(R.id.delivery_records_evaluate_comment)
    public EditText delivery_records_evaluate_comment;

    /**
     * 订单id
     */
    public String orderId;

    @Override
    public int setBaseView() {
        return R.layout.activity_delivery_records_evaluate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields stay null until this call, so it must come before any code that
        // touches them.
        ButterKnife.bind(this);

        initStatusBar();

        //适配 状态栏
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        // The header is fixed at 44dp tall and given a top margin equal to the status bar height,
        // so with a 24px status bar it starts 24px down instead of sitting under the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(44.0F, this));
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        delivery_records_evaluate_top.setLayoutParams(layoutParams);

        //获取id
        orderId = getIntent().getStringExtra("id");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, and returning
        // here skips the click listeners, so submit can never run without an order id.
        if (TextUtils.isEmpty(orderId)) {
            this.finish();
            return;
        }

        // 后退点击
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));

        // 提交点击
        findViewById(R.id.tv_Submit).setOnClickListener(v -> onSubmitClick(v));
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * 后退点击
     */
    private void onBackClick(View v) {
        this.finish();
    }

    /**
     * 提交点击
     */
    private void onSubmitClick(View v) {
        // Only the comment is checked; the ratings are sent with whatever values the bars hold.
        // Whitespace alone counts as non-empty and passes.
        if (TextUtils.isEmpty(delivery_records_evaluate_comment.getText().toString())) {
            ToastUtils.showToast("请输入评语");
            return;
        }

        submitEvaluate();
    }

    /**
     * 提交数据:配送记录评价
     */
    public final void submitEvaluate() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", MmkvUtil.getString(Constants.TOKEN));
        params.put("order_id", orderId);
        // Each rating is turned into text by concatenating it with an empty string. The time bar
        // feeds send_level and the service bar feeds service_level, so the put order differs from
        // the field order.
        params.put("goods_level", "" + delivery_records_evaluate_water_rating.getRating());
        params.put("service_level", "" + delivery_records_evaluate_service_rating.getRating());
        params.put("send_level", "" + delivery_records_evaluate_time_rating.getRating());
        params.put("content", delivery_records_evaluate_comment.getText().toString());
        // Every submission from this screen uses type "1".
        params.put("type", "1");
        HttpUtils.request(ApiUrls.orderCommentUrl, params, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.server_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                PublicBean bean = gson.fromJson(response.body(), PublicBean.class);
                if (Constants.SUCCESS_CODE == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                    // The payload is an empty string; subscribers to this channel react to the
                    // event itself, and the screen closes right after posting it.
                    LiveEventBus.get()
                            .with("updateDeliveryRecords")
                            .post("");
                    finish();
                } else if (Constants.TOKEN_INVALID_CODE == bean.getCode()){
                    //token过期
                    LoginUtils.goLogin(activityContext);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

}
