/*
 * Shows one water device after it has been identified and lets the user trade score for water or
 * start dispensing. onCreate reads the device id, the balance and the card id from the launching
 * intent, builds a 3-column option grid and calls loadDeviceInfo. That call fills the name, the
 * phone and the shared waterList, and also stores deviceType. exchangeWater and startWater send
 * deviceType, so they rely on a detail response having succeeded first; until then it is still
 * null. All three requests post the stored token, toast network errors, send an expired login to
 * the login screen, and otherwise branch on the response code.
 */
package com.galneza.water.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.galneza.water.BaseActivity;
import com.galneza.water.R;
import com.galneza.water.adapter.SaoWaterDesAdapter;
import com.galneza.water.bean.SaoWaterDesActivityBean;
import com.galneza.water.dialog.ConfirmDialog;
import com.galneza.water.dialog.MessagePopupWindow;
import com.galneza.water.utils.ApiUrls;
import com.galneza.water.utils.Constants;
import com.galneza.water.utils.HttpUtils;
import com.galneza.water.utils.LoginUtils;
import com.galneza.water.utils.LogUtils;
import com.galneza.water.utils.MmkvUtil;
import com.galneza.water.utils.OnItemClickListener;
import com.galneza.water.utils.StatusBarUtil;
import com.galneza.water.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaoWaterDesActivity extends BaseActivity {


    /**
     * View fields must not be private, because the binding class in this package assigns them
     * directly and sets them back to null in unbind.
     */
    @BindView(R.id.btn_back)
    public ImageView btnBack;
    @BindView(R.id.tv_jifen_num)
    public TextView tvJifenNum;
    @BindView(R.id.sao_water_start_water)
    public TextView sao_water_start_water;
    @BindView(R.id.tv_shebei_name)
    public TextView tvShebeiName;
    @BindView(R.id.tv_shebei_phone)
    public TextView tvShebeiPhone;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.sao_water_des_top)
    public RelativeLayout sao_water_des_top;
    /**
     * The adapter is given waterList in initAdapter; loadDeviceInfo refills that list in place and
     * then calls notifyDataSetChanged on the adapter.
     */
    public SaoWaterDesAdapter adapter;
    /**
     * Balance text exactly as passed in the intent; it is displayed, never parsed.
     */
    public String money;
    public List<SaoWaterDesActivityBean.DataBean.WaterListBean> waterList = new ArrayList<>();
    public boolean loading = false;
    /**
     * Sent as device_id by the detail and exchange requests, but as deviceNo by startWater.
     */
    public String deviceId;
    /**
     * Written only by a successful loadDeviceInfo response and read by exchangeWater and
     * startWater.
     */
    public String deviceType;
    /**
     * Used only by startWater, as card_id.
     */
    public String cardId;


    @Override
    public int setBaseView() {
        return R.layout.activity_sao_water_des;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.resetStatusBar(this);
        ButterKnife.bind(this);

        //扫码获取到的设备id
        deviceId = getIntent().getStringExtra("id");
        //账号可用金额
        money = getIntent().getStringExtra("money");
        //刷卡的卡号
        cardId = getIntent().getStringExtra("waterCardID");
        tvJifenNum.setText(money);

        // Pushes the 50dp top bar down by the status bar height, so a 72px status bar gives a 72px
        // top margin. Replacing its params with LinearLayout.LayoutParams assumes the bar's parent
        // is a LinearLayout.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, LoginUtils.dp2px(50f, this));
        linearLayout.setMargins(0, statusBarHeight, 0, 0);
        sao_water_des_top.setLayoutParams(linearLayout);

        // The adapter must exist before any detail response arrives, because that success path
        // calls notifyDataSetChanged.
        initAdapter();
        loadDeviceInfo();
    }

    @OnClick({R.id.btn_back, R.id.sao_water_start_water, R.id.btn_yaoqian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The loading indicator shown here is dismissed by both of startWater's callbacks.
            case R.id.sao_water_start_water:
                //开始扫码打水
                LoginUtils.showLoading(this, "");
                startWater();
                // From the first click on, presses on this button go through the scale listener,
                // which still calls performClick on release, so clicks keep reaching this method;
                // setting the listener again on later clicks replaces the previous one.
                addScaleTouchEffect(sao_water_start_water);
                break;
        }
    }
    //初始化列表
    private void initAdapter() {
        adapter = new SaoWaterDesAdapter(waterList, context);
        // Three options per row, so seven options lay out as rows of 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycleView.setLayoutManager(gridLayoutManager);
        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                new ConfirmDialog(context, "确认", "是否确认兑换？", new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onClick(View view) {

                        // The chosen option's price_score is sent as the score to exchange, looked
                        // up by the position passed to onItemClick.
                        exchangeWater(waterList.get(position)
                                .getPrice_score());


                    }
                });
            }
        });

    }

    // 日志中不输出token
    private static String toLogString(Map<String, String> map) {
        // Works on a copy, because removing the token from the request map itself would strip it
        // before the request is sent.
        Map<String, String> copy = new HashMap<>(map);
        copy.remove("token");
        return copy.toString();
    }

    /**
     * 兑换积分
     */
    public final void exchangeWater(String num) {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("device_id", deviceId);
        map.put("score", num);
        map.put("device_type", deviceType);

        LogUtils.log("map", toLogString(map));

        HttpUtils.postJson(ApiUrls.waterExchangeUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("扫码打水兑换积分", response.body());
                SaoWaterDesActivityBean bean = new Gson().fromJson(response.body(), SaoWaterDesActivityBean.class);
                // After an exchange succeeds, the device details are reloaded, and an empty-string
                // event is posted on two channels so that any screens observing them can refresh.
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    loadDeviceInfo();
                    LiveEventBus.get().with("updateMainNewActivity").post("");
                    LiveEventBus.get().with("updateWaterCardManageActivity").post("");
                    ToastUtils.showToast(bean.getMsg());
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    //token过期逻辑
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }

    /**
     * 获取设备详情
     */
    public final void loadDeviceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        map.put("device_id", deviceId);
        LogUtils.log("map", toLogString(map));

        HttpUtils.postJson(ApiUrls.scanCodeWaterUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.log("获取扫码打水数据", response.body());
                SaoWaterDesActivityBean bean = new Gson().fromJson(response.body(), SaoWaterDesActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {
                    // Stored for later use, because the exchange and start requests both send it
                    // as device_type.
                    deviceType = bean.getData().getDevice_type();
                    //设备名称
                    tvShebeiName.setText(bean.getData().getDevice_name());
                    //厂商电话
                    tvShebeiPhone.setText(bean.getData().getAgent_phone());
                    //兑换选项
                    waterList.clear();
                    // The list is cleared first, so reloading after each exchange replaces the
                    // options instead of appending duplicates.
                    waterList.addAll(bean.getData().getWater_list());
                    adapter.notifyDataSetChanged();
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    //token过期逻辑
                    LoginUtils.goLogin(context);
                } else {
                    // Unlike the other two requests, any other code here also closes the screen,
                    // since there are then no device details to show.
                    ToastUtils.showToast(bean.getMsg());
                    finish();
                }
            }
        });
    }


    /**
     * 点击缩放
     */
    public final void addScaleTouchEffect(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                LogUtils.v("V", event.getAction() + "");
                // ACTION_DOWN shrinks the view to 80% over 300ms, and ACTION_UP or ACTION_CANCEL
                // restores full size. Other actions, such as moves, change nothing.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300).start();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                        break;
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
                        // Returning true consumes the whole gesture, so the normal click is never
                        // delivered; it is raised here on release only, so a cancelled press does
                        // not click.
                        view.performClick();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * 开始扫码打水
     */
    public final void startWater() {
        Map<String, String> map = new HashMap<>();
        map.put("token", MmkvUtil.getString(Constants.TOKEN_KEY));
        // This endpoint takes the device id under deviceNo, unlike the device_id key used by the
        // other two requests.
        map.put("deviceNo", deviceId);
        map.put("card_id", cardId);
        map.put("device_type", deviceType);

        LogUtils.log("map", toLogString(map));

        HttpUtils.postJson(ApiUrls.startScanUrl, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.network_error));
                LoginUtils.dismissLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the indicator closes whatever the response code
                // turns out to be.
                LoginUtils.dismissLoading();
                LogUtils.log("扫码打水开始", response.body());
                SaoWaterDesActivityBean bean = new Gson().fromJson(response.body(), SaoWaterDesActivityBean.class);
                if (Constants.CODE_SUCCESS == bean.getCode()) {

                    // The popup only confirms success and tells the user to tap the button again
                    // if the device shows no card info; its confirm callback does nothing.
                    new MessagePopupWindow(SaoWaterDesActivity.this,
                            "完成", "扫码取水成功！", "如果设备未显示刷卡信息，则重新点击取水按钮", new MessagePopupWindow.ConfirmClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else if (Constants.CODE_LOGIN_EXPIRED == bean.getCode()) {
                    //token过期逻辑
                    LoginUtils.goLogin(context);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }
        });
    }
}
